/*
 * Checks that LayerNodePropertyUpdate and MaplibreMapLambda0, each built with an integer selector,
 * write a value into the right part of a LayerNode: the layer's paint, layout or root properties,
 * or the node's click handler. Compiled expressions are stored as their JSON and floats as JSON
 * numbers, and a property meant for another layer type fails with ClassCastException.
 */
package org.maplibre.compose.layers

import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.maplibre.compose.expressions.ast.CompiledExpression
import org.maplibre.compose.map.MaplibreMapLambda0
import org.maplibre.compose.style.LayerNode

class LayerNodePropertyUpdateTest {
  /**
   * A compiled expression wrapping a JSON string, so the stored property equals
   * JsonPrimitive("red").
   */
  private val red = CompiledExpression<Any>(JsonPrimitive("red"))

  @Test
  fun updatesGoToTheirPropertyGroupOnTheNodesLayer() {
    val circle = LayerNode(CircleLayer("c", "src"), `Anchor$Top`.INSTANCE)
    LayerNodePropertyUpdate(4).invoke(circle, red)
    LayerNodePropertyUpdate(6).invoke(circle, 5.5f)
    val handler: (Any) -> Any = { it }
    LayerNodePropertyUpdate(0).invoke(circle, handler)
    assertEquals(JsonPrimitive("red"), circle.layer.paint["circle-stroke-color"])
    assertEquals(JsonPrimitive(5.5f), circle.layer.root["minzoom"])
    // The handler is stored as given, not wrapped, hence assertSame.
    assertSame(handler, circle.onClick)

    val symbol = LayerNode(SymbolLayer("s", "src"), `Anchor$Top`.INSTANCE)
    LayerNodePropertyUpdate(15).invoke(symbol, red)
    LayerNodePropertyUpdate(17).invoke(symbol, red)
    LayerNodePropertyUpdate(9).invoke(symbol, "roads")
    assertEquals(JsonPrimitive("red"), symbol.layer.layout["icon-anchor"])
    assertEquals(JsonPrimitive("red"), symbol.layer.paint["icon-opacity"])
    assertEquals(JsonPrimitive("roads"), symbol.layer.root["source-layer"])
    MaplibreMapLambda0(1, 0).invoke(symbol, red)
    MaplibreMapLambda0(12, 0).invoke(symbol, red)
    assertEquals(JsonPrimitive("red"), symbol.layer.paint["text-halo-blur"])
    assertEquals(JsonPrimitive("red"), symbol.layer.layout["icon-image"])
    // The node's string names the layer id and anchor and shows that the node is not yet added.
    assertEquals("LayerNode(layer=s, anchor=Top, added=false)", symbol.toString())

    // A symbol property on a circle layer fails before anything is written.
    try {
      LayerNodePropertyUpdate(12).invoke(circle, red)
      throw AssertionError("wrong layer type accepted")
    } catch (expected: ClassCastException) {
    }
    assertEquals(null, circle.layer.layout["icon-padding"])
  }
}
