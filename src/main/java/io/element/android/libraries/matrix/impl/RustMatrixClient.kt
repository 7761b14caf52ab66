package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.CoroutineScope

/** The Matrix client of one session, with the scope its session work runs in. */
class RustMatrixClient(
    val sessionId: SessionId,
    val sessionCoroutineScope: CoroutineScope,
    vararg val dependencies: Any?,
)
