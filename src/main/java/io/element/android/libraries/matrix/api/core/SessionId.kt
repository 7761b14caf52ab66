package io.element.android.libraries.matrix.api.core

/** A signed-in session is known by its user's id. */
typealias SessionId = UserId
