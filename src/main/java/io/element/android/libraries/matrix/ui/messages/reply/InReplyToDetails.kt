package io.element.android.libraries.matrix.ui.messages.reply

/** The message a reply answers: its event, sender and text. */
data class InReplyToDetails(val eventId: String?, val senderName: String?, val text: String?)
