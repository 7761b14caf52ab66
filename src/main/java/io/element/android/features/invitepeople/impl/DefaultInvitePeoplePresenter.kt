package io.element.android.features.invitepeople.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import kotlinx.coroutines.CoroutineScope

class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    /**
     * The people search (lowered form): the typed search and the users found for it through the user repository, the
     * first dependency.
     */
    fun present(composer: Composer, changed: Int): InvitePeopleState {
        val query = composer.cache(false) { mutableStateOf("") }
        val results = composer.cache(false) { mutableStateOf(emptyList<UserId>()) }
        val search: suspend CoroutineScope.() -> Unit = {
            results.value = if (query.value.isBlank()) emptyList() else (dependencies[0] as MatrixUserRepository).search(query.value)
        }
        LaunchedEffect(query.value, search as Function2<*, *, *>, composer, 0)
        return InvitePeopleState(query.value, results.value) { query.value = it }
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
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = (delegateFactory as MetroFactory).invoke() as DefaultInvitePeoplePresenter
        }
    }
}

/** The typed search and the users found; a new search goes to [onQueryChange]. */
class InvitePeopleState(val query: String, val results: List<UserId>, val onQueryChange: (String) -> Unit)
