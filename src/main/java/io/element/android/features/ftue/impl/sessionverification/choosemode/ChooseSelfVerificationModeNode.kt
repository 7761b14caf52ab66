package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.logout.impl.direct.DirectLogoutEvents
import io.element.android.features.logout.impl.direct.DirectLogoutState
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RecoveryState

/** The ways to verify this session that the account offers, whether it is verified already, and the direct logout's state. */
class ChooseSelfVerificationModeState(
    val isVerified: Boolean,
    val canUseAnotherDevice: Boolean,
    val canEnterRecoveryKey: Boolean,
    val directLogoutState: DirectLogoutState,
)

/**
 * The choice's state (lowered form), from the presenter its graph builds over the encryption service and the direct logout's
 * presenter: read each time the choice shows, so a session verified on a screen above it reads as verified.
 */
fun ReportRoomPresenter.presentChooseSelfVerificationMode(composer: Composer): ChooseSelfVerificationModeState {
    val encryption = dependencies[0] as RustEncryptionService
    val canUseAnotherDevice = composer.cache(false) { mutableStateOf(false) }
    val read: suspend CoroutineScope.() -> Unit = { canUseAnotherDevice.value = encryption.hasDevicesToVerifyAgainst() }
    LaunchedEffect(Unit, read as Function2<*, *, *>, composer, 0)
    val logout = (dependencies[1] as ReportRoomPresenter).present(composer, 0) as DirectLogoutState
    return ChooseSelfVerificationModeState(encryption.isSessionVerified(), canUseAnotherDevice.value, encryption.recoveryState() == RecoveryState.ENABLED, logout)
}

class ChooseSelfVerificationModeNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the choice hands to the flow above it. */
    interface Callback : Plugin {
        fun onUseAnotherDevice()
        fun onUseRecoveryKey()
        fun onSessionVerified()
    }

    private val callback get() = plugins.filterIsInstance<Callback>().first()

    private val presenter get() = dependencies[0] as ReportRoomPresenter

    private val directLogoutView get() = dependencies[1] as DefaultDirectLogoutView

    /** Closes the sign-out confirmation while it shows, so that back returns to the choice; null while none shows. */
    private var closeDialog: (() -> Unit)? = null

    override fun handleBackPress(): Boolean = closeDialog?.invoke() != null

    /** The choice: another device, where the account has one; the recovery key, where it has recovery; sign out. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1672350286, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0) as ChooseSelfVerificationModeState
            closeDialog = if (state.directLogoutState.showConfirmation) { { state.directLogoutState.eventSink(DirectLogoutEvents.Cancel) } } else null
            composer.startReplaceGroup(1672350287)
            if (state.isVerified) {
                val done: suspend CoroutineScope.() -> Unit = { callback.onSessionVerified() }
                LaunchedEffect(Unit, done as Function2<*, *, *>, composer, 0)
            }
            composer.endReplaceGroup()
            emitNode(composer, "Column", modifier = modifier) {
                Text_7emL0lc("Confirm your identity", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                Text_7emL0lc("Verify this session to read your encrypted messages.", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                IconKt.Button("Use another device", { callback.onUseAnotherDevice() }, null, state.canUseAnotherDevice, null, false, false, null, composer, 0, 0)
                IconKt.Button("Enter recovery key", { callback.onUseRecoveryKey() }, null, state.canEnterRecoveryKey, null, false, false, null, composer, 0, 0)
                IconKt.OutlinedButton("Sign out", { state.directLogoutState.eventSink(DirectLogoutEvents.Logout) }, null, true, null, false, false, null, composer, 0, 0)
                directLogoutView.Render(state.directLogoutState, composer, 0)
            }
        }
}
