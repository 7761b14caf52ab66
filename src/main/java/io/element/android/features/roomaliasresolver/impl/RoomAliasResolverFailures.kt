package io.element.android.features.roomaliasresolver.impl

/** Why a room alias could not be resolved. */
sealed class RoomAliasResolverFailures : Exception() {
    /** No room is known under the alias. */
    data object UnknownAlias : RoomAliasResolverFailures()
}
