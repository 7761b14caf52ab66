package io.element.android.features.poll.impl.create

/** What the poll creation form shows: its answers and whether one more may be added. */
data class CreatePollState(val answers: List<String>, val canAddAnswer: Boolean)
