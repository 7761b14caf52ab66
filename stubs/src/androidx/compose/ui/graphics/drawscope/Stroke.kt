// Stand-in for Compose UI's Stroke draw style: its width only.
package androidx.compose.ui.graphics.drawscope

data class Stroke(val width: Float = 0f)
