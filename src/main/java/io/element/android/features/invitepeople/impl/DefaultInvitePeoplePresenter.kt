package io.element.android.features.invitepeople.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Inviting people to the room first in [dependencies] (none while a room is being created), then the user repository. */
class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    /**
     * The invite's state (lowered form): the typed search and the users found for it through the user repository; a
     * typed user id waits for a confirmation before it joins the picked users; inviting sends each an invite through the
     * SDK, after which the given action runs.
     */
    fun present(composer: Composer, changed: Int): InvitePeopleState {
        val query = composer.cache(false) { mutableStateOf("") }
        val results = composer.cache(false) { mutableStateOf(emptyList<UserId>()) }
        val search: suspend CoroutineScope.() -> Unit = {
            results.value = if (query.value.isBlank()) emptyList() else (dependencies[1] as MatrixUserRepository).search(query.value)
        }
        LaunchedEffect(query.value, search as Function2<*, *, *>, composer, 0)
        val selected = composer.cache(false) { mutableStateOf(emptyList<String>()) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val unknown = query.value.takeIf { Regex("@[^:\\s]+:\\S+").matches(it) && it !in selected.value }
        return InvitePeopleState(query.value, results.value, unknown, selected.value, { query.value = it }, { confirmed ->
            if (confirmed && unknown != null) selected.value += unknown
            query.value = ""
        }) { onInvited ->
            scope.launch {
                val room = dependencies[0] as JoinedRustRoom
                val invites = selected.value.map { runCatching { room.baseRoom.innerRoom!!.inviteUserById(it) } }
                if (invites.all { it.isSuccess }) onInvited()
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
}

/**
 * What the invite shows: the typed [query], the users found for it, the user id in it that waits for a confirmation
 * (null when there is none), the users picked so far; a new search goes to [onQueryChange]; [onConfirm] takes the
 * waiting user (true) or drops it (false); [invite] invites them.
 */
class InvitePeopleState(
    val query: String,
    val results: List<UserId>,
    val unknownUserId: String?,
    val selectedUsers: List<String>,
    val onQueryChange: (String) -> Unit,
    val onConfirm: (Boolean) -> Unit,
    val invite: (onInvited: () -> Unit) -> Unit,
)
