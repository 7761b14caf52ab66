package io.element.android.features.lockscreen.impl.setup.biometric

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

/**
 * The biometric unlock setup's answer (lowered form), through the presenter its node factory builds over the lock screen
 * store: allowing or skipping biometric unlock is kept in the store, then [onDone] runs.
 */
fun ReportRoomPresenter.presentSetupBiometric(onDone: () -> Unit, composer: Composer, changed: Int): (Boolean) -> Unit = { isAllowed ->
    (dependencies[0] as PreferencesLockScreenStore).setIsBiometricUnlockAllowed(isAllowed)
    onDone()
}

class SetupBiometricNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter get() = dependencies[0] as ReportRoomPresenter

    /** The question and its footer: allowing biometric unlock, or using the PIN; either leaves the screen lock settings. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1775101530, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val answer = presenter.presentSetupBiometric({ navigateUp() }, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                Text_7emL0lc("Unlock with biometric authentication?", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                SetupBiometricFooter({ answer(true) }, { answer(false) }, composer, 0)
            }
        }
}
