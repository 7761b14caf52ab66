package io.element.android.features.securebackup.impl.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RecoveryState

class SecureBackupSetupPresenter(vararg val dependencies: Any?) {
    private val encryptionService get() = dependencies[0] as RustEncryptionService

    /**
     * The setup's state (lowered form): the recovery key, made on request: a new one where recovery is set up already, else
     * by setting recovery up.
     */
    fun present(composer: Composer, changed: Int): SecureBackupSetupState {
        val recoveryKey = composer.cache(false) { mutableStateOf<String?>(null) }
        val inProgress = composer.cache(false) { mutableStateOf(false) }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        return SecureBackupSetupState(RecoveryKeyViewState(recoveryKey.value, false, inProgress.value)) {
            inProgress.value = true
            scope.launch {
                try {
                    recoveryKey.value = if (encryptionService.recoveryState() == RecoveryState.ENABLED) {
                        encryptionService.resetRecoveryKey()
                    } else {
                        encryptionService.enableRecovery()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The key stays unset; the user may request it again.
                } finally {
                    inProgress.value = false
                }
            }
        }
    }

    /** Assisted factory of [SecureBackupSetupPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = SecureBackupSetupPresenter((delegateFactory as StartChatFlowNode.MetroFactory).createRoomEntryPoint.invoke())
        }
    }
}
