package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.timeline.TimelineState
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionState
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryState
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerState
import io.element.android.libraries.matrix.api.core.SessionId

/**
 * The room screen: the room's name, its timeline and the composer, with the members whose verified identity has changed; [sessionId] is the
 * signed-in user, whose messages can be edited; the custom reaction sheet, the reaction summary and the composer's voice message; its events go
 * to [eventSink].
 */
class MessagesState(
    val roomName: String,
    val sessionId: SessionId,
    val timelineState: TimelineState,
    val composerState: MessageComposerState,
    val identityChangeState: IdentityChangeState,
    val customReactionState: CustomReactionState,
    val reactionSummaryState: ReactionSummaryState,
    val voiceMessageComposerState: VoiceMessageComposerState,
    val eventSink: (MessagesEvent) -> Unit,
)

sealed interface MessagesEvent {
    /** Adds the user's reaction [emoji] to the event, or takes it back. */
    data class ToggleReaction(val emoji: String, val eventId: String) : MessagesEvent
}
