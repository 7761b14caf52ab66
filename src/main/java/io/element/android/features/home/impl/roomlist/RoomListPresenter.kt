/*
 * Turns the session client's room infos into the room list's rows and handles the list's events.
 * Row data comes from the client's flow on each composition. The decline menu is state kept in the
 * composition, and it is shown only while its room is still an invite. Accepting and declining run
 * in a composition-bound coroutine scope through the accept/decline invite presenter.
 */
package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.ui.model.InviteSender
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.Membership

class RoomListPresenter(vararg val dependencies: Any?) : Presenter<Any?> {
    /**
     * The room list's state (lowered form): a row for each of the session's joined rooms and invites, spaces aside. An
     * invite is accepted, or declined from its decline menu (shown while its room is still an invite, until hidden),
     * through the accept/decline invite presenter.
     */
    fun present(composer: Composer, changed: Int): RoomListState {
        // Dependencies are read by position: index 0 is the client and index 6 is the
        // accept/decline presenter.
        val client = dependencies[0] as RustMatrixClient
        val acceptDeclineInvite = dependencies[6] as AcceptDeclineInvitePresenter
        // Kept across recompositions; null means no menu has been asked for, or it was hidden or
        // used.
        val declineInviteMenu = composer.cache(false) { mutableStateOf<RoomListState.DeclineInviteMenu.Shown?>(null) }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        // Collecting as state recomposes the caller each time the client emits new room infos;
        // rooms that are spaces are dropped here and never become rows.
        val rooms = LoweredCalls.collectAsState(client.roomInfos, composer).value.filter { !it.isSpace }
            .map { info ->
                val inviteSender = info.inviter?.let { InviteSender(UserId(it.userId), it.userId, AvatarData(it.userId, null)) }
                // A row counts as an invite only when its membership is INVITED; every other
                // membership is drawn as a joined room.
                RoomListRoomSummary(info.id, info.displayName, info.membership == Membership.INVITED, inviteSender, info.hasRoomCall)
            }
        // The stored menu is passed on only while a row with the same id is still an invite. For
        // example, if that invite is accepted elsewhere, its row turns joined and the menu
        // disappears, even though the stored value stays set.
        val shownMenu = declineInviteMenu.value?.takeIf { menu -> rooms.any { it.id == menu.roomSummary.id && it.isInvite } }
        return RoomListState(rooms, shownMenu) { event ->
            when (event) {
                is `RoomListEvent$AcceptInvite` -> scope.launch { acceptDeclineInvite.acceptInvite(RoomId(event.roomListRoomSummary.id)) }
                is `RoomListEvent$ShowDeclineInviteMenu` -> declineInviteMenu.value = RoomListState.DeclineInviteMenu.Shown(event.roomListRoomSummary)
                // Matched as an object rather than by type, since this event has a single
                // instance.
                `RoomListEvent$HideDeclineInviteMenu` -> declineInviteMenu.value = null
                is `RoomListEvent$DeclineInvite` -> {
                    // The menu is cleared before the coroutine starts, so it closes at once
                    // whatever the decline's result.
                    declineInviteMenu.value = null
                    scope.launch { acceptDeclineInvite.declineInvite(RoomId(event.roomListRoomSummary.id)) }
                }
            }
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * The factory's resolved dependencies are spread in the same order the present() indices
         * expect.
         */
        override fun invoke(): Any? = RoomListPresenter(*dependencies())
    }
}
