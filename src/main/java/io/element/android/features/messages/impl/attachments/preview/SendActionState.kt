package io.element.android.features.messages.impl.attachments.preview

/** Where sending the previewed attachments stands. */
sealed interface SendActionState {
    data object Idle : SendActionState

    data object Sending : SendActionState

    /** Sent: the preview closes. */
    data object Done : SendActionState

    data class Failure(val error: Throwable) : SendActionState
}
