package io.element.android.libraries.push.impl.db

/** One push waiting to be handled, with its status and how often it was retried. */
data class PushRequest(
    val pushDate: Long,
    val providerInfo: String,
    val eventId: String?,
    val roomId: String?,
    val sessionId: String?,
    val status: Long,
    val retries: Long,
)
