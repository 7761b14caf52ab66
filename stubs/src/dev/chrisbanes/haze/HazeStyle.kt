// Stand-in for the haze library's style values: a haze's background colour, tint and blur radius, and the area it covers.
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class HazeTint(val color: Color)

data class HazeStyle(val backgroundColor: Color, val tint: HazeTint, val blurRadius: Dp)

/** An area of the screen that a haze is drawn over. */
class HazeArea
