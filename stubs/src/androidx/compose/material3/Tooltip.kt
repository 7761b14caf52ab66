// Stand-in for material3's tooltips (lowered form): TooltipBox shows its anchor and, while the state is visible, the tooltip.
package androidx.compose.material3

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CancellableContinuation

/** Whether a tooltip shows; [job] is the wait of a show() call, resumed or cancelled when it is dismissed. */
class TooltipStateImpl(initialIsVisible: Boolean = false) {
    val transition = MutableTransitionState(initialIsVisible)
    var job: CancellableContinuation<Unit>? = null
}

/** The scope a tooltip's content runs in. */
class TooltipScopeImpl

val PlainTooltipContentPadding = PaddingValues(Dp(8f), Dp(4f))

fun TooltipBox(
    positionProvider: PopupPositionProvider, tooltip: ComposableLambdaImpl, state: TooltipStateImpl, modifier: Modifier,
    focusable: Boolean, enableUserInput: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, -1313891096,
    TooltipKtExternalSyntheticLambda4(positionProvider, tooltip, state, modifier, focusable, enableUserInput,
        content, changed, defaults),
) {
    emitNode(composer, "TooltipBox", modifier = modifier) {
        invokeComposable(content, composer)
        if (state.transition.targetState) tooltip.invoke(TooltipScopeImpl(), composer, 0)
    }
}

/** A plain tooltip: its container body (TooltipKtExternalSyntheticLambda10) emits the box around [content]. */
fun PlainTooltip(
    scope: TooltipScopeImpl, modifier: Modifier, maxWidth: Dp, shape: Shape, contentColor: Color, containerColor: Color,
    content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, 1407061064,
    TooltipKtExternalSyntheticLambda11(scope, modifier, maxWidth.value, shape, contentColor.value,
        containerColor.value, content, changed, defaults),
) {
    TooltipKtExternalSyntheticLambda10(maxWidth.value, contentColor.value, content).invoke(composer, 3)
}
