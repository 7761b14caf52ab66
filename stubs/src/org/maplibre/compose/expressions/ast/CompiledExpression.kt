// Stand-in of the map library's compiled style expression: the JSON the style specification takes.
package org.maplibre.compose.expressions.ast

import kotlinx.serialization.json.JsonElement

public class CompiledExpression<out T>(public val json: JsonElement) {
  override fun equals(other: Any?): Boolean = other is CompiledExpression<*> && json == other.json

  override fun hashCode(): Int = json.hashCode()

  override fun toString(): String = json.toString()
}
