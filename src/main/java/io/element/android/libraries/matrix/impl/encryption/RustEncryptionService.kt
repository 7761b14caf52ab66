@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.matrix.impl.encryption

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgressListener
import org.gallarel.rustcomponents.sdk.RecoveryState
import org.gallarel.rustcomponents.sdk.UserIdentity
import org.gallarel.rustcomponents.sdk.VerificationState

class RustEncryptionService(vararg val dependencies: Any?) {
    private val encryption get() = (dependencies[0] as RustMatrixClient).innerClient.encryption()

    /** Whether a key backup exists on the server, as a Result in its raw form; [continuation] gets it boxed when the call suspends. */
    fun doesBackupExistOnServer_IoAF18A(continuation: Continuation<Any?>): Any? =
        rawResult(continuation) { encryption.backupExistsOnServer() }

    /** Turns recovery off, as a Result in its raw form; [continuation] gets it boxed when the call suspends. */
    fun disableRecovery_IoAF18A(continuation: Continuation<Any?>): Any? =
        rawResult(continuation) { encryption.disableRecovery() }

    /** Whether recovery is set up for the account. */
    fun recoveryState(): RecoveryState = encryption.recoveryState()

    /** Sets recovery up, giving the new recovery key. */
    suspend fun enableRecovery(): String = encryption.enableRecovery(object : EnableRecoveryProgressListener {})

    /** Replaces the recovery key, giving the new one. */
    suspend fun resetRecoveryKey(): String = encryption.resetRecoveryKey()

    /** The identity of the user [userId] as the account knows it, if it knows the user. */
    suspend fun userIdentity(userId: UserId): UserIdentity? = encryption.userIdentity(userId.value, false)

    /** Whether this session is verified. */
    fun isSessionVerified(): Boolean = encryption.verificationState() == VerificationState.VERIFIED

    /** Whether another device of the account can verify this session. */
    suspend fun hasDevicesToVerifyAgainst(): Boolean = runCatching { encryption.hasDevicesToVerifyAgainst() }.getOrDefault(false)

    /** Recovers the account's keys with [recoveryKey]; a wrong key comes back as the failure. */
    suspend fun recover(recoveryKey: String): Result<Unit> = runCatching { encryption.recoverAndFixBackup(recoveryKey) }

    private fun rawResult(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? {
        val outcome = suspend { runCatching { block() } }.startCoroutineUninterceptedOrReturn(continuation)
        return if (outcome === COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).value
    }
}
