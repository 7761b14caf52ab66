package io.element.android.features.invitepeople.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Invites people to the room first in [dependencies] (none while a room is being created): the user searches the user
 * directory, selects people who are not members yet (a user id the directory doesn't know is asked about first), and
 * sends the invites through the SDK.
 */
class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    private val room get() = dependencies[0] as JoinedRustRoom?
    private val userRepository get() = dependencies.filterIsInstance<MatrixUserRepository>().first()

    /**
     * The search, its results, the selection and whether the invites were sent (lowered form); confirming or removing
     * the unknown user clears the search, and the invites count as sent once each went.
     */
    fun present(composer: Composer, changed: Int): InvitePeopleState {
        val query = composer.cache(false) { mutableStateOf("") }
        val members = composer.cache(false) { mutableStateOf(emptySet<String>()) }
        val results = composer.cache(false) { mutableStateOf(emptyList<InvitableUser>()) }
        val selected = composer.cache(false) { mutableStateOf(emptyList<InvitableUser>()) }
        val unknownToConfirm = composer.cache(false) { mutableStateOf<InvitableUser?>(null) }
        val sent = composer.cache(false) { mutableStateOf(false) }
        val loadMembers: suspend CoroutineScope.() -> Unit = { members.value = room?.members().orEmpty().map(RoomMember::userId).map { it.value }.toSet() }
        LaunchedEffect(room, loadMembers as Function2<*, *, *>, composer, 0)
        val search: suspend CoroutineScope.() -> Unit = {
            val term = query.value.trim()
            val found = if (term.isEmpty()) emptyList() else userRepository.search(term).map { InvitableUser(it, isUnknown = false) }
            val typedId = term.takeIf { MATRIX_USER_ID.matches(it) && found.none { user -> user.matrixUser.userId.value == it } }
            results.value = (found + listOfNotNull(typedId?.let { InvitableUser(MatrixUser(UserId(it)), isUnknown = true) }))
                .filter { it.matrixUser.userId.value !in members.value }
        }
        LaunchedEffect(query.value to members.value, search as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return InvitePeopleState(query.value, results.value, selected.value, unknownToConfirm.value, sent.value) { event ->
            when (event) {
                is InvitePeopleEvent.UpdateSearchQuery -> query.value = event.query
                is InvitePeopleEvent.ToggleUser -> if (event.user in selected.value) {
                    selected.value -= event.user
                } else {
                    selected.value += event.user
                    if (event.user.isUnknown) unknownToConfirm.value = event.user
                }
                InvitePeopleEvent.ConfirmUnknown -> {
                    unknownToConfirm.value = null
                    query.value = ""
                }
                InvitePeopleEvent.RemoveUnknown -> {
                    unknownToConfirm.value?.let { selected.value -= it }
                    unknownToConfirm.value = null
                    query.value = ""
                }
                InvitePeopleEvent.SendInvites -> scope.launch {
                    sent.value = selected.value.map { room!!.inviteUserById(it.matrixUser.userId) }.all { it.isSuccess }
                }
            }
        }
    }

    /** Metro factory of the presenter; the node factories read its providers by name. */
    class MetroFactory(
        @JvmField val matrixClient: Provider<*>,
        @JvmField val userRepository: Provider<*>,
        @JvmField val coroutineDispatchers: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val appErrorStateService: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any?> {
        override fun invoke(): Any? = DefaultInvitePeoplePresenter(
            matrixClient(), userRepository(), coroutineDispatchers(), sessionCoroutineScope(), appErrorStateService(),
        )
    }

    /** Assisted factory of [DefaultInvitePeoplePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(room: JoinedRustRoom?): DefaultInvitePeoplePresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(room: JoinedRustRoom?) =
                DefaultInvitePeoplePresenter(room, *((delegateFactory as MetroFactory).invoke() as DefaultInvitePeoplePresenter).dependencies)
        }
    }

    private companion object {
        val MATRIX_USER_ID = Regex("@[^:\\s]+:[^\\s]+")
    }
}
