package io.element.android.libraries.matrix.api.core

/** A Matrix user id, such as @alice:example.org. */
data class UserId(@JvmField val value: String) {
    override fun toString(): String = value
}
