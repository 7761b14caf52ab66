package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

class RustMatrixAuthenticationService(vararg val dependencies: Any?) {
    private val sessionStore get() = dependencies[2] as DatabaseSessionStore
    private val rustMatrixClientFactory get() = dependencies[3] as RustMatrixClientFactory

    /** Signs [userId] in: its client is built and its session stored; a failure of the SDK comes back in the Result. */
    suspend fun login(userId: String): Result<RustMatrixClient> = runCatching {
        rustMatrixClientFactory.create(UserId(userId)).also { sessionStore.storeData(it.sessionId) }
    }

    /** The client of a stored session, built again. */
    suspend fun restoreSession(sessionId: SessionId): Result<RustMatrixClient> = runCatching { rustMatrixClientFactory.create(sessionId) }
}
