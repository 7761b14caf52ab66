package io.element.android.features.messages.impl.timeline.components.reactionsummary

import org.gallarel.rustcomponents.sdk.Reaction

/** The reaction summary sheet's state: the reactions it shows, while it shows; its events go to [eventSink]. */
class ReactionSummaryState(val target: Summary?, val eventSink: (ReactionSummaryEvent) -> Unit) {
    /** The reactions of one event, one tab each, the tab of [selectedKey] first shown. */
    data class Summary(val reactions: List<Reaction>, val selectedKey: String)
}

sealed interface ReactionSummaryEvent {
    data class ShowReactionSummary(val reactions: List<Reaction>, val selectedKey: String) : ReactionSummaryEvent

    data object Clear : ReactionSummaryEvent
}
