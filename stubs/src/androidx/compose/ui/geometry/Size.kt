// Stand-in for Compose UI's Size and Rect: a width and height in pixels (also packed in one Long), and bounds.
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float) {
    @JvmField val packedValue: Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    companion object {
        /** True when the packed width or height is not positive. */
        @JvmStatic
        fun isEmpty_impl(packedValue: Long): Boolean =
            Float.fromBits((packedValue shr 32).toInt()) <= 0f || Float.fromBits(packedValue.toInt()) <= 0f
    }
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        val Zero = Rect(0f, 0f, 0f, 0f)
    }
}
