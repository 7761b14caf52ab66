// Stand-in for the map library's layer property compiler: the style node, density and layout direction it compiles under.
package org.maplibre.compose.layers

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.maplibre.compose.style.StyleNode

public class LayerPropertyCompiler(
  public val styleNode: StyleNode,
  public val density: Density,
  public val layoutDirection: LayoutDirection,
)
