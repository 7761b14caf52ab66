/*
 * Builds the poll history state from the room's live timeline. A launched effect starts two
 * collectors: one copies the timeline's backward pagination status, and one turns timeline items
 * into poll content states. It then asks the timeline for one page of older events. The loading
 * flag is derived from the items and pagination state holders. Events sent to the state's sink run
 * in a scope cached across recompositions, and each fetches the live timeline again before acting.
 */
package io.element.android.features.poll.impl.history

import androidx.compose.material3.TooltipKtExternalSyntheticLambda2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.caverock.androidsvg.SVG
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.poll.impl.history.model.PollHistoryItems
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The room's poll history, read from its live timeline after a back pagination; votes and ends go to that timeline.
 * Its poll items factory is the optimizer's merged holder (SVG id 23) of the poll content state factory.
 */
class PollHistoryPresenter(vararg val dependencies: Any?) {
    /**
     * Looked up by type on every access; first() throws NoSuchElementException if no
     * JoinedRustRoom was given.
     */
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()
    /**
     * The cast throws ClassCastException if the holder's root element is not a
     * DefaultPollContentStateFactory.
     */
    private val pollContentStateFactory get() = dependencies.filterIsInstance<SVG>().first().rootElement as DefaultPollContentStateFactory

    /** The polls and their loading (lowered form). */
    @Suppress("UNCHECKED_CAST")
    fun present(composer: Composer, changed: Int): PollHistoryState {
        // Starts with no polls and stays that way until the timeline items collector fills it.
        val items = composer.cache(false) { mutableStateOf<Any?>(PollHistoryItems(emptyList())) }
        // Starts as not paginating but with more to load, so Load more is offered before the
        // timeline reports its own status.
        val pagination = composer.cache(false) { mutableStateOf<Any?>(Timeline.PaginationStatus(isPaginating = false, hasMoreToLoad = true)) }
        // Both collectors run as children of the effect's scope and stop when it is cancelled.
        // mapNotNull drops items the factory returns null for, and reversed puts the last timeline
        // item first: polls A and C among items A, B, C give C, A.
        val load: suspend CoroutineScope.() -> Unit = {
            val timeline = room.liveTimeline()
            launch { timeline.backwardPaginationStatus.collect { pagination.value = it } }
            launch { timeline.timelineItems.collect { events -> items.value = PollHistoryItems(events.mapNotNull(pollContentStateFactory::create).reversed()) } }
            timeline.paginateBackwards()
        }
        // The effect is keyed on the room and the load block.
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        // Cached with derivedStateOf over the items and pagination holders, so it recomputes only
        // when one of them changes.
        val isLoading = composer.cache(false) { derivedStateOf(TooltipKtExternalSyntheticLambda2(items, pagination, 2)) }
        // Cached so that every event launch across recompositions shares one scope built from the
        // composer's apply coroutine context.
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return PollHistoryState(isLoading.value as Boolean, (pagination.value as Timeline.PaginationStatus).hasMoreToLoad, items.value as PollHistoryItems) { event ->
            scope.launch {
                val timeline = room.liveTimeline()
                when (event) {
                    // Only asks for another page; the collectors launched by the effect pick up
                    // the new items and status.
                    PollHistoryEvent.LoadMore -> timeline.paginateBackwards()
                    is PollHistoryEvent.SelectPollAnswer -> dependencies.filterIsInstance<DefaultSendPollResponseAction>().first().execute(timeline, event.pollStartId, event.answerId)
                    is PollHistoryEvent.EndPoll -> dependencies.filterIsInstance<DefaultEndPollAction>().first().execute(timeline, event.pollStartId)
                }
            }
        }
    }
}
