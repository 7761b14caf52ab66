/*
 * Lets the user pick which joined members hold one role, and saves only the difference as power
 * level changes. present keeps three things across recompositions: the joined members, the
 * selected user ids and a saved flag. A launched effect loads the members and seeds the selection
 * with the current holders. Toggles edit the selection, and Save sends the gains and losses, then
 * reloads.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import coil3.ImageLoader
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Who holds [role] among the room's joined members: the user selects who should, and Save gives or takes the role. */
class ChangeRolesPresenter(private val role: RoomMember.Role, private val room: JoinedRustRoom) {
    /** The members, those selected (at first those who hold the role), and whether it saved (lowered form). */
    fun present(composer: Composer, changed: Int): ChangeRolesState {
        val members = composer.cache(false) { mutableStateOf(emptyList<RoomMember>()) }
        val selected = composer.cache(false) { mutableStateOf(emptySet<UserId>()) }
        val saved = composer.cache(false) { mutableStateOf(false) }
        val load: suspend CoroutineScope.() -> Unit = {
            members.value = room.members().filter { it.membership == RoomMembershipState.JOIN }
            selected.value = holders(members.value)
        }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        // hasPendingChanges compares the selection with the current holders. With holders {a, b}
        // and selection {a, c} it is true; toggling c off and b back on makes the sets equal
        // again.
        return ChangeRolesState(role, members.value, selected.value, selected.value != holders(members.value), saved.value) { event ->
            when (event) {
                is ChangeRolesEvent.ToggleMember -> selected.value = selected.value.let { if (event.userId in it) it - event.userId else it + event.userId }
                ChangeRolesEvent.Save -> scope.launch {
                    val before = holders(members.value)
                    // Members who gain the role get its level, and members who lose it get the
                    // plain user level. With before {a, b} and selection {a, c}, c takes the
                    // role's level and b the user's, and a is not sent. The two key sets never
                    // overlap.
                    val changes = (selected.value - before).associateWith { role.powerLevel } + (before - selected.value).associateWith { RoomMember.Role.USER.powerLevel }
                    if (room.updateUsersRoles(changes).isSuccess) {
                        // Reloading resets the selection to the new holders, so hasPendingChanges
                        // turns false. On failure nothing changes, and Save can run again.
                        load()
                        saved.value = true
                    }
                }
            }
        }
    }

    /**
     * The user ids of the members whose role equals this presenter's role, as a set.
     */
    private fun holders(members: List<RoomMember>) = members.filter { it.role == role }.map { it.userId }.toSet()

    /** Assisted factory of [ChangeRolesPresenter]; [Impl] holds the holder of its providers, the room's first. */
    interface Factory {
        fun create(role: RoomMember.Role): ChangeRolesPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(role: RoomMember.Role) =
                ChangeRolesPresenter(role, ((delegateFactory as ImageLoader.Builder).application as Provider<*>).invoke() as JoinedRustRoom)
        }
    }
}
