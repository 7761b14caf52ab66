package io.element.android.features.userprofile.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The profile of the user first in [dependencies], with the session's client next. */
class UserProfilePresenter(vararg val dependencies: Any?) {
    /**
     * The profile's state (lowered form): the user, whether the account has blocked them, as the client says, and whether
     * it has verified them, as their identity says; a confirmed block or unblock goes through the client, which is then
     * asked again.
     */
    fun present(composer: Composer, changed: Int): UserProfileState {
        val userId = dependencies[0] as UserId
        val matrixClient = dependencies[1] as RustMatrixClient
        val client = matrixClient.innerClient
        val blocked = composer.cache(false) { mutableStateOf<Boolean?>(null) }
        val dialog = composer.cache(false) { mutableStateOf(false) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val verified = composer.cache(false) { mutableStateOf<Boolean?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            blocked.value = userId.value in client.ignoredUsers()
            verified.value = RustEncryptionService(matrixClient).userIdentity(userId)?.isVerified()
        }
        LaunchedEffect(userId, load as Function2<*, *, *>, composer, 0)
        return UserProfileState(userId, blocked.value, verified.value, dialog.value) { event ->
            when (event) {
                UserProfileEvents.ShowConfirmation -> dialog.value = true
                UserProfileEvents.Dismiss -> dialog.value = false
                UserProfileEvents.Confirm -> {
                    dialog.value = false
                    scope.launch {
                        if (blocked.value == true) client.unignoreUser(userId.value) else matrixClient.ignoreUser(userId)
                        blocked.value = userId.value in client.ignoredUsers()
                    }
                }
            }
        }
    }

    /** Assisted factory of [UserProfilePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(userId: UserId): UserProfilePresenter

        class Impl(val delegateFactory: Any?) : Factory {
            /** The presenter of [userId], with the dependencies of the merged factory it holds. */
            override fun create(userId: UserId) =
                UserProfilePresenter(userId, *((delegateFactory as CreatePollPresenter.MetroFactory).invoke() as CreatePollPresenter).dependencies)
        }
    }
}

/**
 * What the profile shows: the user, whether the account has blocked them (null until known), whether it has verified them
 * (null until known, or for a user without an identity), and whether to confirm a block or an unblock.
 */
data class UserProfileState(val userId: UserId, val isBlocked: Boolean?, val isVerified: Boolean?, val showConfirmation: Boolean, val eventSink: (UserProfileEvents) -> Unit)

/** What the profile asks of its presenter. */
enum class UserProfileEvents { ShowConfirmation, Dismiss, Confirm }
