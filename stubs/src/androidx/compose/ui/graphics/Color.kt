// Stand-in for Compose UI's Color: a packed ARGB Long (Unspecified is 16), with the members the code calls.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    val alpha: Float get() = ((value ushr 24) and 0xFF) / 255f

    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha * 255 + 0.5f).toLong() shl 24))

    companion object {
        val Unspecified = Color(16L)
    }
}

val Color.isSpecified: Boolean get() = this != Color.Unspecified
