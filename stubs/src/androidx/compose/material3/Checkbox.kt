// Stand-in for material3's tri-state checkbox (lowered form): a clickable Checkbox node around the drawn box.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.state.ToggleableState

class CheckboxColors

/** A Checkbox node, checked when [state] is On, whose click runs [onClick]. */
fun TriStateCheckbox(
    state: ToggleableState, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: CheckboxColors,
    interactionSource: MutableInteractionSourceImpl, composer: Composer, changed: Int,
) = restartable(composer, -1608358065, SliderDelegate(state, onClick, modifier, enabled, colors, interactionSource, changed)) {
    emitNode(composer, "Checkbox", enabled = enabled, onClick = onClick, modifier = modifier, checked = state == ToggleableState.On) {
        CheckboxImpl(enabled, state, Modifier, colors, Stroke(), Stroke(), composer, 0)
    }
}

/** The drawn box: a Box node that names its state. */
fun CheckboxImpl(
    enabled: Boolean, value: ToggleableState, modifier: Modifier, colors: CheckboxColors, checkmarkStroke: Stroke,
    outlineStroke: Stroke, composer: Composer, changed: Int,
) = restartable(composer, 2031255194, SliderDelegate(enabled, value, modifier, colors, checkmarkStroke, outlineStroke, changed)) {
    emitNode(composer, "Box", value.name, enabled, modifier = modifier)
}
