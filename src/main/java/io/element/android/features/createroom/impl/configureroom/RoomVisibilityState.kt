package io.element.android.features.createroom.impl.configureroom

/** The visibility chosen for a new room. */
sealed interface RoomVisibilityState {
    data class Private(val joinRuleItem: JoinRuleItem.PrivateVisibility) : RoomVisibilityState
}
