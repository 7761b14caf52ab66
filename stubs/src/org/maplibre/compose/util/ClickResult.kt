// Stand-in of the map library's click result: whether a click handler consumed the click.
package org.maplibre.compose.util

public enum class ClickResult(public val consumed: Boolean) {
  Pass(false),
  Consume(true),
}
