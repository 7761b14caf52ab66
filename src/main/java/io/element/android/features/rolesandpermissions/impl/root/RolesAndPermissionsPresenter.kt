package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

/**
 * The roles and permissions overview's presenter. The optimizer merged its class into [ReportRoomPresenter], which its
 * node factory builds over the room and its services; this presents over that presenter's dependencies.
 */
class RolesAndPermissionsPresenter(private val merged: ReportRoomPresenter) {
    private val room get() = merged.dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** How many joined members are admins and moderators, counted each time the screen shows (lowered form). */
    fun present(composer: Composer, changed: Int): RolesAndPermissionsState {
        val members = composer.cache(false) { mutableStateOf<List<RoomMember>?>(null) }
        val load: suspend CoroutineScope.() -> Unit = { members.value = room.members().filter { it.membership == RoomMembershipState.JOIN } }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val roles = members.value.orEmpty().groupingBy { it.role }.eachCount()
        return RolesAndPermissionsState(roles[RoomMember.Role.ADMIN] ?: 0, roles[RoomMember.Role.MODERATOR] ?: 0)
    }
}
