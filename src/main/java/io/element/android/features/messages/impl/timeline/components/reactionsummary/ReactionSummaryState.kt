package io.element.android.features.messages.impl.timeline.components.reactionsummary

/** The reaction summary sheet's state. */
class ReactionSummaryState {
    /** The reactions of one event, one tab each: their keys. */
    data class Summary(val reactions: List<String>)
}
