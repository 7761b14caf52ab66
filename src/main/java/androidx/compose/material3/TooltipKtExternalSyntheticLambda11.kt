/*
 * Captures the arguments of one PlainTooltip call and, when invoked with a composer, calls it
 * again with them, so that call can be recomposed on its own.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class TooltipKtExternalSyntheticLambda11(
    @JvmField val scope: TooltipScopeImpl,
    @JvmField val modifier: Modifier,
    @JvmField val maxWidth: Float,
    @JvmField val shape: Shape,
    @JvmField val contentColor: Long,
    @JvmField val containerColor: Long,
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        // Setting bit 0 forces the repeated call to run instead of skipping. maxWidth and the
        // colors are kept as raw Float and Long values and are rewrapped as Dp and Color below.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        PlainTooltip(
            scope,
            modifier,
            Dp(maxWidth),
            shape,
            Color(contentColor),
            Color(containerColor),
            content,
            composer,
            updateChangedFlags,
            defaults,
        )
        return Unit
    }
}
