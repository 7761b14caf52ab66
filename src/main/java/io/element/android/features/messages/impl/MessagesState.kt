package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.timeline.TimelineState
import io.element.android.libraries.matrix.api.core.SessionId

/** The room screen: the room's name, its timeline and the composer; [sessionId] is the signed-in user, whose messages can be edited. */
class MessagesState(
    val roomName: String,
    val sessionId: SessionId,
    val timelineState: TimelineState,
    val composerState: MessageComposerState,
)
