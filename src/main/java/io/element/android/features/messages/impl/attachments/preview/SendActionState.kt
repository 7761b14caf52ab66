package io.element.android.features.messages.impl.attachments.preview

/** Where sending the previewed attachments stands. */
sealed interface SendActionState
