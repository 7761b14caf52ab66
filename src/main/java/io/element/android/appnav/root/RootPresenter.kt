package io.element.android.appnav.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.features.startchat.impl.root.StartChatEvent
import io.element.android.features.startchat.impl.root.StartChatState
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RootPresenter(vararg val dependencies: Any?) {
    /** The second dependency: the encryption service where the client, the service and the scheduler build it. */
    val rageshakeDetectionPresenter get() = dependencies[1]

    /**
     * As the start chat screen's presenter (lowered form): the typed search, the users found for it once trimmed (through
     * the user repository, the second dependency) and the direct chat being started with one of them (the start-DM action,
     * the fourth): null before, then its room's id or its failure.
     */
    fun present(composer: Composer, changed: Int): StartChatState {
        val repository = dependencies[1] as MatrixUserRepository
        val query = composer.cache(false) { mutableStateOf("") }
        val results = composer.cache(false) { mutableStateOf(emptyList<UserId>()) }
        val startDm = composer.cache(false) { mutableStateOf<Result<RoomId>?>(null) }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        val search: suspend CoroutineScope.() -> Unit = { results.value = if (query.value.isBlank()) emptyList() else repository.search(query.value.trim()).map { it.userId } }
        LaunchedEffect(query.value, search as Function2<*, *, *>, composer, 0)
        return StartChatState(query.value, results.value, startDm.value) { event ->
            when (event) {
                is StartChatEvent.UpdateQuery -> query.value = event.query
                is StartChatEvent.StartDM -> scope.launch { startDm.value = (dependencies[3] as DefaultStartDMAction).execute(event.userId) }
                StartChatEvent.ClearStartDMState -> startDm.value = null
            }
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultDateFormatter(*dependencies())
            4 -> ModuleNameRetriever.Cache(*dependencies())
            null -> PollHistoryPresenter(*dependencies())
            else -> RootPresenter(*dependencies())
        }
    }
}
