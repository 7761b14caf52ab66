package io.element.android.libraries.push.impl.db

/** One received push as the history table keeps it. */
data class PushHistory(
    val pushDate: Long,
    val providerInfo: String,
    val eventId: String?,
    val roomId: String?,
    val sessionId: String?,
    val hasBeenResolved: Long,
    val comment: String?,
)
