package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Finds users through the session's client, the first dependency. */
class MatrixUserRepository(vararg val dependencies: Any?) {
    /** The users whose id holds [query]; none when the search fails. */
    suspend fun search(query: String): List<UserId> = (dependencies[0] as RustMatrixClient).searchUsers(query, 10).getOrDefault(emptyList())
}
