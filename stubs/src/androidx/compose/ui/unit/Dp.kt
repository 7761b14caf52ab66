// Stand-in for Compose UI's Dp: a Float of density-independent pixels.
package androidx.compose.ui.unit

data class Dp(val value: Float) {
    override fun toString() = "$value.dp"

    companion object {
        /** Dp equality on raw values, as the optimized code compares them: an unspecified (NaN) dp equals NaN. */
        @JvmStatic
        fun equals_impl0(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

val Int.dp: Dp get() = Dp(toFloat())
