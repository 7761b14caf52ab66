package io.element.android.features.poll.impl.create

/** What the poll form holds: the question and its answers. */
data class PollFormState(val question: String, val answers: List<String>)
