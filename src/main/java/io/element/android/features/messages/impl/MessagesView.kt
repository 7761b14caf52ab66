/*
 * Draws the room screen from one MessagesState and sends every user action back out, either as an
 * event to one of the state's event sinks (composer, timeline, messages, reaction summary, custom
 * reaction, voice composer) or as a navigation target through navigate. Only the room title is
 * emitted directly. The timeline, the composer and the voice controls are built into a composable
 * lambda that is handed to Trace.MessagesViewContent at the end. Each timeline item sits in a
 * movable group keyed by its event id, and each part that may or may not appear sits in its own
 * replace group. The attachment picker is set up in a DisposableEffect, and its result comes back
 * through onPicked.
 */
package io.element.android.features.messages.impl

import android.net.Uri
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.tracing.Trace
import coil3.decode.DecodeUtils
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerEvent
import io.element.android.features.messages.impl.timeline.TimelineEvent
import io.element.android.features.messages.impl.timeline.components.TimelineItemReactionsView
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionEvent
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemAttachmentHeaderView
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryEvent
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerEvent
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerState
import io.element.android.features.poll.api.pollcontent.PollContentView
import io.element.android.features.poll.api.pollcontent.toPollContentState
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.htmlrenderer.api.parseHtml
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.TextComposerKt
import io.element.android.libraries.textcomposer.components.markdown.MarkdownTextInput
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`
import io.element.android.libraries.voiceplayer.impl.formatDuration
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.jsoup.nodes.NodeUtils
import org.maplibre.compose.map.MaplibreMapLambda9

/**
 * The room screen (lowered form): the room's name (a click opens its details), its messages (each with Reply, and Edit on the user's own text messages; a
 * reply first shows the sender and text of the message it answers; a location message, whose body parses as a geo URI, opens its location; a
 * file message shows its attachment header and caption, a voice message its voice view, with the state of its player that
 * [presenterFactories] presents; a formatted message shows the blocks of its HTML; a poll its answers and votes; then the message's reactions), the
 * composer's mode header while it is in a special mode (entering one focuses the editor), the alert of a member whose verified identity has
 * changed (which withdraws the verification), the markdown editor, Attach (a file picked through the activity's result registry opens its
 * preview), Location (shares a location), Poll (creates one) and Send, then the voice message's Record, its recording's time and Stop, or
 * its recording's preview (Play, Delete, Send voice message), and why it can't record without the microphone permission; all but the
 * name are the content of the messages view content.
 */
fun MessagesView(
    state: MessagesState, mentionSpanUpdater: MentionSpanUpdater, navigate: (MessagesFlowNode.NavTarget) -> Unit, modifier: Modifier,
    composer: Composer, changed: Int, onRoomDetailsClick: () -> Unit = {}, presenterFactories: TimelineItemPresenterFactories? = null,
) {
    // The composer state is read once, and its eventSink is shared by Reply, Edit, Send, the
    // editor's send action and closing a special mode.
    val composerState = state.composerState
    val eventSink = composerState.eventSink
    // The LocalContext must be an ActivityResultRegistryOwner; any other context makes this cast
    // throw a ClassCastException.
    val registry = (composer.consume(LocalContext) as ActivityResultRegistryOwner).activityResultRegistry
    // The holder is cached across recompositions, so the launcher placed in it stays the same
    // object between frames.
    val picker = composer.cache(false) { ActivityResultLauncherHolder<Any?>() }
    // rememberUpdatedState lets the registered callback always call the latest navigate. A null
    // URI, as when the pick is cancelled, does nothing; any other URI opens AttachmentsPreview
    // with that URI.
    val onPicked = rememberUpdatedState({ uri: Any? -> (uri as Uri?)?.let { navigate(MessagesFlowNode.NavTarget.AttachmentsPreview(it)) } }, composer)
    // The effect is keyed on the registry, so it runs again only when the registry changes. It
    // receives the picker holder, the registry, the "attach" key and onPicked. Attach reads
    // picker.launcher, so the launcher must be set before the first click.
    DisposableEffect(registry, MaplibreMapLambda9(picker, registry, "attach", DecodeUtils(), onPicked, 1), composer, 0)
    // The same conversion feeds both the reply preview above a message and the details carried
    // into Reply mode.
    val details = { item: EventTimelineItem -> InReplyToDetails(item.eventId, item.sender, item.body) }
    emitNode(composer, "Messages", modifier = modifier) {
        emitNode(composer, "Title", state.roomName, onClick = onRoomDetailsClick)
        // Everything below the title is built inside this lambda. The lambda is passed as the
        // content argument of MessagesViewContent.
        val content = composableLambdaInstance(-1405938204, true) { composer: Composer, _: Int ->
            emitNode(composer, "Timeline") {
                for (item in state.timelineState.timelineItems) {
                    // Keying by eventId lets a message's composition state move with it when items
                    // are inserted or reordered, instead of sticking to a list position.
                    composer.startMovableGroup(-1370931489, item.eventId)
                    emitNode(composer, "Message") {
                        // Optional parts get their own replace groups so that one appearing or
                        // disappearing does not shift the slots of the parts after it.
                        composer.startReplaceGroup(1911716496)
                        // The replied-to message is looked up only among the loaded timeline
                        // items. When no item matches inReplyTo, nothing is shown; a match whose
                        // sender is Alice with text "hi" shows "Alice: hi".
                        state.timelineState.timelineItems.firstOrNull { it.eventId == item.inReplyTo }?.let(details)?.let { emitNode(composer, "InReplyTo", "${it.senderName}: ${it.text}") }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1911716495)
                        // A null formattedBody gives null blocks, and the message falls back to
                        // plain "sender: body" text.
                        val blocks = item.formattedBody?.let(::parseHtml)
                        if (blocks == null) {
                            // The click handler is kept only when ShowLocationPresenter.parse
                            // accepts the body. Otherwise takeIf yields null, and the text has no
                            // click handler.
                            emitNode(composer, "Text", "${item.sender}: ${item.body}", onClick = { navigate(MessagesFlowNode.NavTarget.ShowLocation(item.body)) }.takeIf { ShowLocationPresenter.parse(item.body) != null })
                        } else {
                            emitNode(composer, "Text", "${item.sender}:")
                            // Each parsed HTML block is drawn with a fresh RenderContext, after a
                            // "sender:" line.
                            blocks.forEach { NodeUtils.BlockNodeView(it, RenderContext(), Modifier, composer, 0) }
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1911716494)
                        // Non-voice media shows its size in raw bytes; for example, a size of 2048
                        // reads "2048 bytes".
                        item.media?.takeIf { !it.isVoice }?.let { TimelineItemAttachmentHeaderView(ImageVector("attachment"), item.body, "${it.size} bytes", it.mimeType, true, { _: Any? -> }, Modifier, composer, 0) }
                        item.media?.takeIf { it.isVoice }?.let {
                            // The voice content is rebuilt from the item on each composition.
                            // presenterFactories must be non-null whenever the timeline holds a
                            // voice message, because it is dereferenced with !! here.
                            val content = TimelineItemVoiceContent(item.eventId, item.body, it.mimeType, it.size, MediaSource(it.url), it.duration)
                            TimelineItemFileViewKt.TimelineItemVoiceView(
                                presenterFactories!!.present(content, composer), content, { _: Any? -> }, ContentValidationValue(), Modifier, composer, 0,
                            )
                        }
                        // Any media's caption is shown, for voice messages as well as files.
                        item.media?.caption?.let { emitNode(composer, "Text", it) }
                        composer.endReplaceGroup()
                        // Reply puts the composer into Reply mode, carrying the same
                        // InReplyToDetails that the reply preview uses.
                        emitNode(composer, "Button", "Reply", onClick = {
                            eventSink(MessageComposerEvent.SetMode(`MessageComposerMode$Special`.Reply(details(item), false)))
                        })
                        composer.startReplaceGroup(1911716493)
                        // Edit appears only on messages whose sender equals the session's user id
                        // and that have neither media nor a poll.
                        if (item.sender == state.sessionId.value && item.media == null && item.poll == null) {
                            emitNode(composer, "Button", "Edit", onClick = {
                                eventSink(MessageComposerEvent.SetMode(`MessageComposerMode$Special`.Edit(item.eventId, item.body)))
                            })
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1911716492)
                        // toPollContentState returning null skips the poll view entirely. Answer
                        // selection and ending the poll go to the timeline's sink, not the
                        // messages sink.
                        item.toPollContentState(state.sessionId.value)?.let { poll ->
                            PollContentView(poll, { id, answer -> state.timelineState.eventSink(TimelineEvent.SelectPollAnswer(id, answer)) }, { state.timelineState.eventSink(TimelineEvent.EndPoll(it)) }, composer)
                        }
                        composer.endReplaceGroup()
                        // The three callbacks route to three different sinks: toggling a reaction
                        // goes to the messages sink, the summary to the reaction summary sink, and
                        // the custom reaction sheet to its own sink.
                        TimelineItemReactionsView(item, { state.eventSink(MessagesEvent.ToggleReaction(it, item.eventId)) },
                            { state.reactionSummaryState.eventSink(ReactionSummaryEvent.ShowReactionSummary(item.reactions, it.key)) },
                            { state.customReactionState.eventSink(CustomReactionEvent.ShowCustomReactionSheet(item)) }, composer)
                    }
                    composer.endMovableGroup()
                }
            }
            composer.startReplaceGroup(-1218331585)
            // A null mode shows no header; closing the header sends CloseSpecialMode.
            composerState.mode?.let { TextComposerKt.ComposerModeView(it, { eventSink(MessageComposerEvent.CloseSpecialMode) }, Modifier, composer, 0) }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1218331586)
            // Only the first identity violation is shown at a time. A member with no display name
            // is shown by user id.
            state.identityChangeState.violations.firstOrNull()?.let { member ->
                val name = member.displayName ?: member.userId.value
                NodeUtils.ComposerAlertMolecule(
                    AvatarData(member.userId.value, member.displayName), AnnotatedString("$name's verified identity has changed."),
                    { state.identityChangeState.onWithdrawVerification(member.userId) }, Modifier, ComposerAlertLevel.Critical, "Withdraw verification", composer, 0, 0,
                )
            }
            composer.endReplaceGroup()
            // The effect is keyed on the mode, and the predicate passes only a non-null mode. So
            // focus is requested when a special mode is entered, not when the composer returns to
            // normal.
            TextComposerKt.SoftKeyboardEffect(composerState.mode, { composerState.textEditorState.requestFocusAction() }, { mode: Any? -> mode != null }, composer, 0)
            // The editor's own send action sends the same SendMessage event as the Send button.
            MarkdownTextInput(composerState.textEditorState, mentionSpanUpdater, { eventSink(MessageComposerEvent.SendMessage) }, composer, 0)
            emitNode(composer, "Button", "Attach", onClick = { picker.launcher!!.launch("*/*") })
            emitNode(composer, "Button", "Location", onClick = { navigate(MessagesFlowNode.NavTarget.ShareLocation) })
            emitNode(composer, "Button", "Poll", onClick = { navigate(MessagesFlowNode.NavTarget.CreatePoll) })
            emitNode(composer, "Button", "Send", onClick = { eventSink(MessageComposerEvent.SendMessage) })
            val voice = state.voiceMessageComposerState
            // onVoice is curried: it returns a click handler, so each button holds a lambda that
            // sends its event only on click, not during composition.
            val onVoice = { event: VoiceMessageComposerEvent -> { voice.eventSink(event) } }
            // The branches cover every recorder state, and each one has its own replace group.
            when (val recorder = voice.recorder) {
                VoiceMessageComposerState.Recorder.Idle -> {
                    composer.startReplaceGroup(-1218331587)
                    emitNode(composer, "Button", "Record", onClick = onVoice(VoiceMessageComposerEvent.RecordStart))
                    composer.endReplaceGroup()
                }
                is VoiceMessageComposerState.Recorder.Recording -> {
                    composer.startReplaceGroup(-1218331588)
                    emitNode(composer, "Text", "Recording ${formatDuration(recorder.elapsed)}")
                    emitNode(composer, "Button", "Stop", onClick = onVoice(VoiceMessageComposerEvent.RecordStop))
                    composer.endReplaceGroup()
                }
                is VoiceMessageComposerState.Recorder.Preview -> {
                    composer.startReplaceGroup(-1218331589)
                    emitNode(composer, "Text", "Recorded ${formatDuration(recorder.duration)}")
                    // The label depends on isPlaying, but both labels send the same PlayPause
                    // event.
                    emitNode(composer, "Button", if (recorder.isPlaying) "Pause" else "Play", onClick = onVoice(VoiceMessageComposerEvent.PlayPause))
                    emitNode(composer, "Button", "Delete", onClick = onVoice(VoiceMessageComposerEvent.Delete))
                    emitNode(composer, "Button", "Send voice message", onClick = onVoice(VoiceMessageComposerEvent.Send))
                    composer.endReplaceGroup()
                }
            }
            composer.startReplaceGroup(-1218331590)
            // The rationale text is driven only by showPermissionRationale, whatever the recorder
            // state.
            if (voice.showPermissionRationale) emitNode(composer, "Text", "Allow access to the microphone in the app's settings to record voice messages.")
            composer.endReplaceGroup()
        }
        // These no-op callbacks fill MessagesViewContent's callback slots. Here only the state,
        // the content lambda and the composer carry behaviour.
        val noCallback = { _: Any? -> }
        val noHandler = { _: Any?, _: Any? -> }
        val noAction = {}
        Trace.MessagesViewContent(
            state, noCallback, noCallback, noHandler, noHandler, noHandler, noCallback, noCallback, noCallback, noHandler, noAction, noAction, noAction,
            noCallback, noCallback, Modifier, content, composer, 0,
        )
    }
}
