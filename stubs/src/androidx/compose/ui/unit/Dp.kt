// Stand-in for Compose UI's Dp: a Float of density-independent pixels.
package androidx.compose.ui.unit

data class Dp(val value: Float) {
    override fun toString() = "$value.dp"
}

val Int.dp: Dp get() = Dp(toFloat())
