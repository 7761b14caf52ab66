// Stand-in for Compose UI's Brush: what a shape or line is painted with (nothing is rendered here).
package androidx.compose.ui.graphics

abstract class Brush

data class SolidColor(val value: Color) : Brush()
