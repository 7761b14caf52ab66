package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LeaveSpacePresenter(vararg val dependencies: Any?) {
    /**
     * The leave-space screen's state (lowered form): the space, with its name as the SDK gives it, and leaving it
     * through the client (the first two dependencies).
     */
    fun present(composer: Composer, changed: Int): LeaveSpaceState {
        val client = dependencies[0] as RustMatrixClient
        val space = (dependencies[1] as JoinedRustRoom).baseRoom
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val name = composer.cache(false) { mutableStateOf(space.roomInfo?.displayName ?: space.roomId.value) }
        val load: suspend CoroutineScope.() -> Unit = { name.value = space.innerRoom?.roomInfo()?.displayName ?: name.value }
        LaunchedEffect(space, load as Function2<*, *, *>, composer, 0)
        return LeaveSpaceState(name.value) { onLeft ->
            scope.launch { client.leaveRoom(space.roomId).onSuccess { onLeft() } }
        }
    }

    /** Assisted factory of [LeaveSpacePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(client: RustMatrixClient, space: JoinedRustRoom): LeaveSpacePresenter

        class Impl(val delegateFactory: Any? = null) : Factory {
            override fun create(client: RustMatrixClient, space: JoinedRustRoom) = LeaveSpacePresenter(client, space)
        }
    }
}
