// Stand-in for the map library's expression tree: the two image literals that the style's image entries are kept for.
package org.maplibre.compose.expressions.ast

import android.graphics.Bitmap
import androidx.compose.ui.graphics.painter.Painter

public interface Expression

public class BitmapLiteral(public val value: Bitmap) : Expression

public class PainterLiteral(public val value: Painter) : Expression
