package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Gives the Matrix client of a signed-in session. */
interface MatrixClientProvider {
    /** The running client of [sessionId], or null when none runs. */
    fun getOrNull(sessionId: SessionId): RustMatrixClient?
}
