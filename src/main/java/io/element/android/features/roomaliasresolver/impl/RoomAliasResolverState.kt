package io.element.android.features.roomaliasresolver.impl

import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias

/** The alias being resolved, and the outcome of resolving it: null while it resolves. */
data class RoomAliasResolverState(val roomAlias: String, val resolveState: Result<ResolvedRoomAlias>?)
