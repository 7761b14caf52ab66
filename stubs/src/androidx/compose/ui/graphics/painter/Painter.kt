// Stand-in for Compose UI's Painter: what an image draws, by name.
package androidx.compose.ui.graphics.painter

data class Painter(val name: String)
