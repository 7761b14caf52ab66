// Stand-in of the map library's style layers: each keeps its root, paint and layout properties as JSON.
package org.maplibre.compose.layers

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.maplibre.compose.expressions.ast.CompiledExpression

public abstract class Layer(@JvmField public val id: String) {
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
}

public class CircleLayer(id: String, source: String) : Layer(id) {
  init {
    setRootProperty("source", JsonPrimitive(source))
  }
}

public class SymbolLayer(id: String, source: String) : Layer(id) {
  init {
    setRootProperty("source", JsonPrimitive(source))
  }
}

/** A layer of the loaded style that no layer node declared. */
public class UnknownLayer(id: String) : Layer(id)
