/*
 * Keeps the shown summary in one cached state: ShowReactionSummary stores its reactions and
 * selected key there, Clear sets it back to null, and each present call returns the current value
 * with the event handler.
 */
package io.element.android.features.messages.impl.timeline.components.reactionsummary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf

/** Presents the reaction summary of the event whose reactions the user long-clicked (lowered form). */
class ReactionSummaryPresenter(vararg val dependencies: Any?) {
    fun present(composer: Composer, changed: Int): ReactionSummaryState {
        // Cached, so the summary survives recompositions; null means no sheet is shown.
        val target = composer.cache(false) { mutableStateOf<ReactionSummaryState.Summary?>(null) }
        return ReactionSummaryState(target.value) { event ->
            target.value = when (event) {
                is ReactionSummaryEvent.ShowReactionSummary -> ReactionSummaryState.Summary(event.reactions, event.selectedKey)
                ReactionSummaryEvent.Clear -> null
            }
        }
    }
}
