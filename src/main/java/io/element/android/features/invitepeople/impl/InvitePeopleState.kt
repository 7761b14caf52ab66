package io.element.android.features.invitepeople.impl

import io.element.android.libraries.matrix.api.user.MatrixUser

/** A user who can be invited, and whether the user directory doesn't know it (a user id as typed). */
data class InvitableUser(val matrixUser: MatrixUser, val isUnknown: Boolean)

/** The invite screen: the search, its results, who is selected, the unknown user to confirm, and whether the invites were sent. */
class InvitePeopleState(
    val searchQuery: String,
    val searchResults: List<InvitableUser>,
    val selectedUsers: List<InvitableUser>,
    val unknownUserToConfirm: InvitableUser?,
    val invitesSent: Boolean,
    val eventSink: (InvitePeopleEvent) -> Unit,
) {
    /** Invites go once someone is selected and no unknown user waits for its confirmation. */
    val canInvite: Boolean get() = selectedUsers.isNotEmpty() && unknownUserToConfirm == null
}

sealed interface InvitePeopleEvent {
    data class UpdateSearchQuery(val query: String) : InvitePeopleEvent
    data class ToggleUser(val user: InvitableUser) : InvitePeopleEvent
    data object ConfirmUnknown : InvitePeopleEvent
    data object RemoveUnknown : InvitePeopleEvent
    data object SendInvites : InvitePeopleEvent
}
