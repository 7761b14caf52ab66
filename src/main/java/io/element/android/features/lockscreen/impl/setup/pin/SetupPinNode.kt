package io.element.android.features.lockscreen.impl.setup.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

/** What the PIN setup shows: the PIN typed so far, whether it is the confirmation, and why the last one was not kept. */
class SetupPinState(val entry: String, val isConfirmationStep: Boolean, val error: String?, val onEntryChange: (String) -> Unit)

/**
 * The PIN setup's state (lowered form), from the presenter its node factory builds over the lock screen config (first
 * dependency) and the PIN code manager (fourth): a PIN of the config's length is chosen, then typed again; the same PIN is
 * kept by the manager and [onDone] runs, another one asks for a PIN again.
 */
fun RootPresenter.presentSetupPin(onDone: () -> Unit, composer: Composer, changed: Int): SetupPinState {
    val pinSize = (dependencies[0] as LockScreenConfig).pinSize
    val entry = composer.cache(false) { mutableStateOf("") }
    val chosen = composer.cache(false) { mutableStateOf<String?>(null) }
    val error = composer.cache(false) { mutableStateOf<String?>(null) }
    return SetupPinState(entry.value, chosen.value != null, error.value) { typed ->
        entry.value = typed.filter { it.isDigit() }.take(pinSize)
        if (entry.value.length == pinSize) {
            val first = chosen.value
            when {
                first == null -> chosen.value = entry.value.also { error.value = null }
                first == entry.value -> (dependencies[3] as DefaultPinCodeManager).createPinCode(first).also { onDone() }
                else -> { chosen.value = null; error.value = "The PINs don't match, choose your PIN again" }
            }
            entry.value = ""
        }
    }
}

class SetupPinNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Runs once the PIN is kept, among the plugins. */
    fun interface Callback : Plugin {
        fun onPinCodeSetup()
    }

    /** The PIN setup: its step's title, the PIN field and why the last PIN was not kept. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1262440710, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = (dependencies[0] as RootPresenter).presentSetupPin({ plugins.filterIsInstance<Callback>().forEach { it.onPinCodeSetup() } }, composer, 0)
            emitNode(composer, "SetupPinView", modifier = modifier) {
                Text_7emL0lc(if (state.isConfirmationStep) "Confirm your PIN" else "Choose your PIN", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                emitNode(composer, "TextField", state.entry, modifier = Modifier.element("hint", "PIN").element("onValueChange", state.onEntryChange))
                state.error?.let { Text_7emL0lc(it, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
            }
        }
}
