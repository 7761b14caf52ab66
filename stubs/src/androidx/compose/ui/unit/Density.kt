// Stand-in for Compose UI's Density: pixels per Dp.
package androidx.compose.ui.unit

interface Density {
    val density: Float
}
