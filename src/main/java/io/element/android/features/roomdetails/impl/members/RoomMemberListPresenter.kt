/*
 * Loads the room's members and the power level needed to kick into composition state, and exposes
 * them as a RoomMemberListState whose event sink handles selection and moderation. A counter keys
 * the load effect: a successful moderation bumps it, which reruns the load, so the list reflects
 * the change. Moderation runs in a cached scope on the composition's coroutine context. A failed
 * moderation leaves the selection and the list as they were.
 */
package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.roommembermoderation.impl.ModerationAction
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The member list's presenter. The optimizer merged its class into [PollHistoryPresenter], which its node factory
 * builds over the room and the moderation's services; this presents over that presenter's dependencies.
 */
class RoomMemberListPresenter(private val merged: PollHistoryPresenter) {
    /**
     * Resolved by type on each access from the merged presenter's dependencies; first() throws if
     * none is there.
     */
    private val room get() = merged.dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The room's joined and invited members, loaded again after each moderation, and the member being moderated (lowered form). */
    fun present(composer: Composer, changed: Int): RoomMemberListState {
        val members = composer.cache(false) { mutableStateOf(emptyList<RoomMember>()) }
        // Bumped only after a successful moderation. Its value keys the load, so going from 0 to 1
        // starts a second load.
        val loads = composer.cache(false) { mutableIntStateOf(0) }
        val selected = composer.cache(false) { mutableStateOf<RoomMember?>(null) }
        // Null before the load or when the power levels fail to load, which makes canModerate
        // false for every member.
        val kickLevel = composer.cache(false) { mutableStateOf<Long?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            members.value = room.members()
            kickLevel.value = room.powerLevels().getOrNull()?.kick
        }
        LaunchedEffect(loads.intValue, load as Function2<*, *, *>, composer, 0)
        // Cached so that one scope serves every event.
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        // Null until members load or when the session user isn't listed; ownPowerLevel then stays
        // null, which hides Invite.
        val own = members.value.firstOrNull { it.userId.value == room.baseRoom.sessionId.value }
        return RoomMemberListState(
            joinedMembers = members.value.filter { it.membership == RoomMembershipState.JOIN },
            invitedMembers = members.value.filter { it.membership == RoomMembershipState.INVITE },
            ownPowerLevel = own?.powerLevel,
            kickPowerLevel = kickLevel.value,
            selectedMember = selected.value,
        ) { event ->
            when (event) {
                is RoomMemberListEvent.SelectMember -> selected.value = event.member
                is RoomMemberListEvent.Moderate -> scope.launch {
                    // Each action maps to one room call; kicking passes no reason.
                    val result = when (event.action) {
                        ModerationAction.KickUser -> room.kickUser(event.member.userId, null)
                    }
                    // Only success clears the selection and reloads. A failure keeps the sheet
                    // open on the same member.
                    if (result.isSuccess) {
                        selected.value = null
                        loads.intValue++
                    }
                }
            }
        }
    }
}
