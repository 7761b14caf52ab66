// Stand-in of the map library's style layers: each keeps its root, paint and layout properties as JSON.
package org.maplibre.compose.layers

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.maplibre.compose.expressions.ast.CompiledExpression

public abstract class Layer(@JvmField public val id: String, public val type: String) {
  public val root: MutableMap<String, JsonElement> = linkedMapOf()
  public val paint: MutableMap<String, JsonElement> = linkedMapOf()
  public val layout: MutableMap<String, JsonElement> = linkedMapOf()

  public fun setPaintProperty(name: String, value: CompiledExpression<*>) {
    paint[name] = value.json
  }

  public fun setLayoutProperty(name: String, value: CompiledExpression<*>) {
    layout[name] = value.json
  }

  public fun setRootProperty(name: String, value: JsonPrimitive) {
    root[name] = value
  }

  /** The layer as the style specification writes it. */
  public fun toJson(): JsonObject =
    JsonObject(mapOf("id" to JsonPrimitive(id), "type" to JsonPrimitive(type)) + root + mapOf("paint" to JsonObject(paint), "layout" to JsonObject(layout)))
}

public class CircleLayer(id: String, source: String) : Layer(id, "circle") {
  init {
    setRootProperty("source", JsonPrimitive(source))
  }
}

public class SymbolLayer(id: String, source: String) : Layer(id, "symbol") {
  init {
    setRootProperty("source", JsonPrimitive(source))
  }
}

/** A layer of the loaded style that no layer node declared. */
public class UnknownLayer(id: String) : Layer(id, "unknown")
