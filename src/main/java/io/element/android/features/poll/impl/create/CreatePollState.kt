package io.element.android.features.poll.impl.create

/**
 * What the poll creation form shows: its answers and whether one more may be added, its question, and whether the poll
 * can be saved (a question and two answers at least), and whether it edits a poll; its events go to [eventSink].
 */
data class CreatePollState(
    val answers: List<String>,
    val canAddAnswer: Boolean,
    val question: String = "",
    val canSave: Boolean = false,
    val isEditing: Boolean = false,
    val eventSink: (CreatePollEvent) -> Unit = {},
)

sealed interface CreatePollEvent {
    data class SetQuestion(val question: String) : CreatePollEvent

    data class SetAnswer(val index: Int, val text: String) : CreatePollEvent

    data object AddAnswer : CreatePollEvent

    data class RemoveAnswer(val index: Int) : CreatePollEvent

    /** Sends the poll, and leaves the form. */
    data object Save : CreatePollEvent
}
