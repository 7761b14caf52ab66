// Stand-in of the map library's style composition local: the style node that the map's content composes into.
package org.maplibre.compose.style

import androidx.compose.runtime.StaticProvidableCompositionLocal

@JvmField
internal val LocalStyleNode: StaticProvidableCompositionLocal<StyleNode> =
  StaticProvidableCompositionLocal { error("No style node: compose inside a map") }
