@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.matrix.impl.encryption

import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RustEncryptionService(vararg val dependencies: Any?) {
    private val encryption get() = (dependencies[0] as RustMatrixClient).innerClient.encryption()

    /** Whether a key backup exists on the server, as a Result in its raw form; [continuation] gets it boxed when the call suspends. */
    fun doesBackupExistOnServer_IoAF18A(continuation: Continuation<Any?>): Any? =
        rawResult(continuation) { encryption.backupExistsOnServer() }

    /** Turns recovery off, as a Result in its raw form; [continuation] gets it boxed when the call suspends. */
    fun disableRecovery_IoAF18A(continuation: Continuation<Any?>): Any? =
        rawResult(continuation) { encryption.disableRecovery() }

    private fun rawResult(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? {
        val outcome = suspend { runCatching { block() } }.startCoroutineUninterceptedOrReturn(continuation)
        return if (outcome === COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).value
    }
}
