/*
 * The unlock screen takes its state from a presenter that the injected factory creates lazily,
 * once per node. Each composition calls present, shows the entry field, a wrong-PIN line and a
 * forgot-PIN button, and passes a verified PIN on to every Callback plugin.
 */
package io.element.android.features.lockscreen.impl.unlock

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

class PinUnlockNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Runs once the right PIN is typed, among the plugins. */
    fun interface Callback : Plugin {
        /**
         * Called on each Callback plugin once the presenter has verified the typed PIN.
         */
        fun onUnlock()
    }

    /** The presenter that the factory (the dependency) creates. */
    private val presenter by lazy { (dependencies[0] as PinUnlockPresenter.Factory).create() }

    /** The PIN unlock: the PIN field, the attempts left after a wrong PIN, and "Forgot PIN?". */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1013453542, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Entry and remaining attempts are cached in the composer, so they survive
            // recomposition, and if no Callback plugin is present a correct PIN notifies no one.
            val state = presenter.present({ plugins.filterIsInstance<Callback>().forEach { it.onUnlock() } }, composer, 0)
            emitNode(composer, "PinUnlockView", modifier = modifier) {
                Text_7emL0lc("Enter your PIN", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                // Typed text goes to onEntryChange, which keeps only digits, cuts them to the PIN
                // size and checks the PIN as soon as that length is reached.
                emitNode(composer, "TextField", state.entry, modifier = Modifier.element("hint", "PIN").element("onValueChange", state.onEntryChange))
                // This stays null until a wrong PIN is typed: with 3 attempts allowed, the first
                // wrong PIN stores 3 - 1 = 2, so the line reads "2 attempts left".
                state.remainingAttempts?.let { Text_7emL0lc("Wrong PIN. $it attempts left", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
                // This button takes the same path as using up the last attempt: the PIN is deleted
                // and a sign-out is launched in the app scope.
                emitNode(composer, "Button", "Forgot PIN?", onClick = state.onForgotPin)
            }
        }
}
