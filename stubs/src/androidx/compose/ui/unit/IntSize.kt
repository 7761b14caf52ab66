// Stand-in for Compose UI's IntSize: a width and a height in pixels, also kept as one packed Long.
package androidx.compose.ui.unit

data class IntSize(val width: Int, val height: Int) {
    constructor(packedValue: Long) : this((packedValue shr 32).toInt(), packedValue.toInt())

    val packedValue: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    companion object {
        val Zero = IntSize(0, 0)
    }
}
