/*
 * Combines the room screen's sub-presenters into one MessagesState and handles reaction toggles.
 * Dependencies are looked up by type in the vararg array; Factory passes the timeline and composer
 * presenters as assisted arguments ahead of the injected ones, so they are found the same way.
 * present must run inside composition, and the values it caches there outlive recompositions.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionPresenter
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryPresenter
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessagesPresenter(vararg val dependencies: Any?) {
    /**
     * These getters search the dependencies on every access; first() throws if no match exists.
     */
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()
    private val timelinePresenter get() = dependencies.filterIsInstance<TimelinePresenter>().first()
    private val composerPresenter get() = dependencies.filterIsInstance<MessageComposerPresenter>().first()
    /**
     * Lazy, so the voice composer presenter is created once per MessagesPresenter, unlike the
     * getters above.
     */
    private val voiceMessageComposerPresenter by lazy { dependencies.filterIsInstance<DefaultVoiceMessageComposerPresenter.Factory>().first().create() }
    /**
     * Takes the first ReportRoomPresenter whose roomId is 11 and throws if none matches.
     */
    private val identityChangePresenter get() = dependencies.filterIsInstance<ReportRoomPresenter>().first { it.roomId == 11 }

    /**
     * The room's name, with the timeline's, the composer's, the identity changes', the reaction sheets' and the voice composer's states; a reaction toggles in the
     * live timeline (lowered form).
     */
    fun present(composer: Composer, changed: Int): MessagesState {
        // Stays empty until the display name has loaded.
        val roomName = composer.cache(false) { mutableStateOf("") }
        val load: suspend CoroutineScope.() -> Unit = { roomName.value = room.displayName() }
        // Keyed on room, so the name loads once and reloads only if a different room instance
        // arrives.
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        // The sub-presenters are called unconditionally and in a fixed order, as Compose requires
        // for its slots to line up between recompositions.
        val timelineState = timelinePresenter.present(composer, 0)
        val composerState = composerPresenter.present(composer, 0)
        // The cast throws ClassCastException if that presenter returns another state type.
        val identityChangeState = identityChangePresenter.present(composer, 0) as IdentityChangeState
        val customReactionState = dependencies.filterIsInstance<CustomReactionPresenter>().first().present(composer, 0)
        val reactionSummaryState = dependencies.filterIsInstance<ReactionSummaryPresenter>().first().present(composer, 0)
        val voiceMessageComposerState = voiceMessageComposerPresenter.present(composer)
        // Cached, so every toggle launches in the same scope across recompositions.
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        // The sink handles only ToggleReaction, toggling the emoji on the event in the room's live
        // timeline.
        return MessagesState(
            roomName.value, room.baseRoom.sessionId, timelineState, composerState, identityChangeState, customReactionState, reactionSummaryState,
            voiceMessageComposerState,
        ) { event ->
            when (event) {
                is MessagesEvent.ToggleReaction -> scope.launch { room.liveTimeline().toggleReaction(event.emoji, event.eventId) }
            }
        }
    }

    /** Assisted factory of [MessagesPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(timelinePresenter: TimelinePresenter, composerPresenter: MessageComposerPresenter): MessagesPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            /**
             * The cast throws if the delegate is not this presenter's MetroFactory.
             */
            override fun create(timelinePresenter: TimelinePresenter, composerPresenter: MessageComposerPresenter) =
                (delegateFactory as MetroFactory).create(timelinePresenter, composerPresenter)
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * Builds without assisted arguments; create puts them first, so they precede the injected
         * dependencies in the array.
         */
        override fun invoke(): Any? = MessagesPresenter(*dependencies())

        /** The presenter with its assisted arguments before the dependencies. */
        fun create(vararg assisted: Any?) = MessagesPresenter(*assisted, *dependencies())
    }
}
