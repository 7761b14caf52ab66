// Stand-in for Compose UI's DpOffset: an x, y pair of Dp.
package androidx.compose.ui.unit

data class DpOffset(val x: Dp, val y: Dp)
