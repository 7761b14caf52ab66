// Stand-in for Compose UI's Offset: an x, y pair (also packed in one Long).
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    /** x and y packed in one Long, x in the high 32 bits. */
    val packedValue: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)

    operator fun times(factor: Float) = Offset(x * factor, y * factor)

    companion object {
        val Zero = Offset(0f, 0f)
    }
}
