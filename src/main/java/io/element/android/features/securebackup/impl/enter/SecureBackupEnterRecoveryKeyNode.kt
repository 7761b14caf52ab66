package io.element.android.features.securebackup.impl.enter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import coil3.util.DrawableUtils
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/** What the recovery key entry shows: the key typed so far, and why the last one was refused. */
class SecureBackupEnterRecoveryKeyState(
    val recoveryKeyViewState: RecoveryKeyViewState,
    val error: String?,
    val onChange: (String) -> Unit,
    val onSubmit: () -> Unit,
)

/**
 * The recovery key entry's state (lowered form), from the presenter its node factory builds over the encryption service and
 * the recovery key tools: submitting recovers the account's keys with the typed key, then [onDone] runs.
 */
fun LeaveSpacePresenter.presentEnterRecoveryKey(onDone: () -> Unit, composer: Composer, changed: Int): SecureBackupEnterRecoveryKeyState {
    val encryptionService = dependencies[0] as RustEncryptionService
    val key = composer.cache(false) { mutableStateOf("") }
    val inProgress = composer.cache(false) { mutableStateOf(false) }
    val error = composer.cache(false) { mutableStateOf<String?>(null) }
    val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
    return SecureBackupEnterRecoveryKeyState(RecoveryKeyViewState(key.value, true, inProgress.value), error.value, { key.value = it }) {
        inProgress.value = true
        scope.launch {
            encryptionService.recover(key.value.trim())
                .onSuccess { error.value = null; onDone() }
                .onFailure { error.value = it.message }
            inProgress.value = false
        }
    }
}

class SecureBackupEnterRecoveryKeyNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter get() = dependencies[0] as LeaveSpacePresenter

    /** The key field with Confirm, and the reason a key was refused; a key that recovers goes back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1838124418, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.presentEnterRecoveryKey({ navigateUp() }, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                DrawableUtils.RecoveryKeyContent(state.recoveryKeyViewState, {}, state.onChange, state.onSubmit, {}, composer, 0)
                state.error?.let { Text_7emL0lc(it, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
            }
        }
}
