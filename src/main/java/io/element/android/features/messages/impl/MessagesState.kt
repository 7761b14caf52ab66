package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.timeline.TimelineState
import io.element.android.libraries.matrix.api.core.SessionId

/**
 * The room screen: the room's name, its timeline and the composer, with the members whose verified identity has changed; [sessionId] is the
 * signed-in user, whose messages can be edited.
 */
class MessagesState(
    val roomName: String,
    val sessionId: SessionId,
    val timelineState: TimelineState,
    val composerState: MessageComposerState,
    val identityChangeState: IdentityChangeState,
)
