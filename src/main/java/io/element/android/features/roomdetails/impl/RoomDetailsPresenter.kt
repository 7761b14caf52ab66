/*
 * Builds the room details state. A launched effect loads the joined room's info, members and power
 * levels into composition-cached state, the call state presenter tells whether a call is going on,
 * and the user's permissions come from their own member entry. Until the load finishes, every
 * field falls back: an empty name, no alias or topic, zero members and every permission false.
 * Factory.Impl creates the presenter from a Metro provider, and MetroFactory spreads its
 * dependencies into the constructor.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.features.roomcall.impl.RoomCallStatePresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomPowerLevels

class RoomDetailsPresenter(vararg val dependencies: Any?) {
    /**
     * Looked up by type on every access; first() throws if no JoinedRustRoom was injected.
     */
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The room's info, members and power levels and whether a call is going on in it, loaded each time the screen shows, and what they let the user do (lowered form). */
    fun present(composer: Composer, changed: Int): RoomDetailsState {
        // Each state is cached in the composition, so it survives recomposition but starts over
        // when present leaves and enters the composition again.
        val info = composer.cache(false) { mutableStateOf<RoomInfo?>(null) }
        val members = composer.cache(false) { mutableStateOf(emptyList<RoomMember>()) }
        val levels = composer.cache(false) { mutableStateOf<RoomPowerLevels?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            info.value = room.roomInfo()
            members.value = room.members()
            levels.value = room.powerLevels().getOrNull()
        }
        // Keyed on the room, so the load runs once per room instance, and the three reads run one
        // after another.
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val hasOngoingCall = dependencies.filterIsInstance<RoomCallStatePresenter>().first().present(composer, 0)
        // The own entry is matched by comparing the user id string with the session id. It is null
        // until members load or when the user isn't listed, which denies every permission.
        val own = members.value.firstOrNull { it.userId.value == room.baseRoom.sessionId.value }
        // Example: if the user is the only ADMIN, isLastOwner is true; with two admins it is
        // false.
        val owners = members.value.filter { it.role == RoomMember.Role.ADMIN }
        // roomName falls back to the room id when there is no display name, and to empty before
        // info loads. canEdit needs at least the lower of the name and topic levels: with levels
        // 50 and 100, a member at 50 may edit.
        return RoomDetailsState(
            roomId = room.baseRoom.roomId.value,
            roomName = info.value?.let { it.displayName ?: it.id }.orEmpty(),
            roomAlias = info.value?.canonicalAlias,
            roomTopic = info.value?.topic,
            memberCount = members.value.size,
            canEdit = own != null && levels.value?.let { own.powerLevel >= minOf(it.roomName, it.roomTopic) } == true,
            canInvite = own != null && levels.value?.let { own.powerLevel >= it.invite } == true,
            canChangeRoles = own?.role == RoomMember.Role.ADMIN,
            isLastOwner = own?.role == RoomMember.Role.ADMIN && owners.size == 1,
            hasOngoingCall = hasOngoingCall,
        )
    }

    /** Assisted factory of [RoomDetailsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): RoomDetailsPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            /**
             * The provider is cast unchecked, and each create builds a new presenter.
             */
            override fun create() = (delegateFactory as Provider<*>).invoke() as RoomDetailsPresenter
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RoomDetailsPresenter(*dependencies())
    }
}
