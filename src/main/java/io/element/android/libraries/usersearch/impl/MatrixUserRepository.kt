package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Finds users in the server's user directory, through the session's client, the first of its [dependencies]. */
class MatrixUserRepository(vararg val dependencies: Any?) {
    /** The users other than the signed-in one whose id or name holds [query], at most [limit]; none when the search fails. */
    suspend fun search(query: String, limit: Long = 20): List<MatrixUser> = (dependencies[0] as RustMatrixClient).let { client ->
        client.searchUsers(query, limit).getOrDefault(emptyList()).filter { it.userId != client.sessionId }
    }
}
