package io.element.android.libraries.textcomposer.model

import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails

/** A composer mode that shows a header above the composer: editing a message, or replying to one. */
sealed class `MessageComposerMode$Special` {
    /** Editing the message of [eventId], whose text is [content]. */
    class Edit(val eventId: String, val content: String) : `MessageComposerMode$Special`()

    /** Replying to the message of [replyToDetails]. */
    class Reply(val replyToDetails: InReplyToDetails, val hideImage: Boolean) : `MessageComposerMode$Special`()
}
