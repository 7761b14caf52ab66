package io.element.android.features.lockscreen.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.login.LoginModePresenter

class LockScreenSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Opens the PIN setup to change the PIN, among the plugins. */
    fun interface Callback : Plugin {
        fun onChangePinClick()
    }

    /** The PIN code manager, the second dependency of the presenter its node factory builds. */
    private val pinCodeManager get() = (dependencies[0] as LoginModePresenter).dependencies[1] as DefaultPinCodeManager

    /** The screen lock settings: change the PIN (its setup again), or remove it, which leaves the settings. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1605113414, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            emitNode(composer, "LockScreenSettingsView", modifier = modifier) {
                emitNode(composer, "ListItem", "Change PIN", onClick = { plugins.filterIsInstance<Callback>().forEach { it.onChangePinClick() } })
                emitNode(composer, "ListItem", "Remove PIN", onClick = { pinCodeManager.deletePinCode(); navigateUp() })
            }
        }
}
