package io.element.android.libraries.matrix.api.user

import io.element.android.libraries.matrix.api.core.UserId

/** A Matrix user: its id and the name it shows, when it has one. */
data class MatrixUser(val userId: UserId, val displayName: String? = null)
