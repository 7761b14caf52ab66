/*
 * Renders ExpandingAttributionButton with a style state that holds one attribution. It then clicks
 * the "AttributionButton" node twice and checks that its text goes from null to that attribution
 * and back to null.
 */
package org.maplibre.compose.overlay

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.StandInComposition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.StyleState

class ExpandingAttributionButtonTest {
  @Test
  fun aClickExpandsTheButtonToTheSourcesAttributionThroughItsRestartAction() {
    val styleState = StyleState().also { it.attributions["osm"] = "© OpenStreetMap" }
    val ui = StandInComposition()
    ui.setContent { composer, _ ->
      ExpandingAttributionButton(
        CameraState(), styleState, Modifier, Alignment.TopStart, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any?, _: Any? -> },
        null, null, null, null, composer, 0,
      )
    }
    val button = ui.root.find("AttributionButton")!!
    assertEquals(null, button.text)
    // Each click is followed by applyChanges so that the assertion reads the node after
    // recomposition.
    button.onClick!!()
    ui.applyChanges()
    assertEquals("© OpenStreetMap", button.text)
    button.onClick!!()
    ui.applyChanges()
    assertEquals(null, button.text)
    ui.dispose()
  }
}
