// Stand-in for an optimizer lambda placed under Compose UI's name: turns a graphics layer by the given quarter turns.
package androidx.compose.ui.focus

import androidx.compose.ui.graphics.GraphicsLayerScope

class `FocusOwnerImpl$$ExternalSyntheticLambda1`(val quarterTurns: Int, val classId: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.rotationZ = quarterTurns * 90f
    }
}
