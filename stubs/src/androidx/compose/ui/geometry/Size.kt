// Stand-in for Compose UI's Size and Rect: a width and height in pixels (also packed in one Long), and bounds.
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float) {
    val packedValue: Long get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        val Zero = Rect(0f, 0f, 0f, 0f)
    }
}
