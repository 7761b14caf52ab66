/*
 * Dispatches one-argument calls by classId, casting the captured object and the argument to the
 * types each branch expects. Some branches copy values into rich-text editor state. Others bind
 * values to SQL statements, set accessibility text, control media playback or emoji and
 * troubleshooting event sinks, or clean up a message search. Several branches compute and return a
 * value instead of Unit: a new verification state, a pagination status, a pager key, a command
 * suggestion, a save result, or an object handed back from a disposable effect. Casts that do not
 * match throw ClassCastException.
 */
package io.element.android.wysiwyg

import android.app.Activity
import android.content.ContentResolver
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChangeInternal
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.media3.exoplayer.ExoPlayer
import androidx.tracing.TraceApi29Impl
import app.cash.sqldelight.driver.android.AndroidStatement
import com.belsavo.util.JavaTools
import io.element.android.features.home.impl.search.GlobalSearchItems
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.Event.DidReceiveChallenge
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.State.SasVerificationStarted
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.State.Verifying.ChallengeReceived
import io.element.android.libraries.designsystem.swipe.SwipeableActionsState
import io.element.android.libraries.designsystem.utils.ForceOrientationOnDispose
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.emoji.impl.picker.EmojiPickerEvent
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.verification.SessionVerificationData
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.search.RustMessageSearch
import io.element.android.libraries.matrix.session.SessionDataQueries
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPage
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.db.PushRequestQueries
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectItems
import io.element.android.libraries.slashcommands.api.SlashCommandSuggestion
import io.element.android.libraries.slashcommands.impl.Command
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsEvent
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.wysiwyg.compose.RichTextEditorStateListener
import io.element.android.wysiwyg.compose.RichTextEditorStyle
import uniffi.wysiwyg_composer.LinkAction
import kotlin.reflect.jvm.internal.impl.resolve.`OverridingUtil$7`
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.maplibre.compose.overlay.`AttributionKt$$ExternalSyntheticLambda10`
import org.gallarel.rustcomponents.sdk.TaskHandle
import timber.log.Timber
import uniffi.matrix_sdk.PaginationStatus
import uniffi.wysiwyg_composer.MentionsState
import uniffi.wysiwyg_composer.MenuAction

/**
 * Several small callbacks sharing one class; [classId] selects the callback and [captured] is the object it closes over.
 */
class EditorEditTextObjectLambda(
    @JvmField val classId: Int,
    @JvmField val captured: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // f stays 0 unless branch 6 sets it, so the offset addition in that branch is otherwise a
        // no-op.
        var f = 0.0f
        val unit = Unit
        return when (classId) {
            0 -> {
                // A null listener skips the update. A non-null listener that is not a
                // RichTextEditorStateListener throws ClassCastException.
                val listener = captured as EditorEditText.OnMentionsStateChangedListener?
                val mentionsState = o as MentionsState?
                if (listener != null) {
                    (listener as RichTextEditorStateListener).state.mentionsState = mentionsState
                }
                unit
            }
            1 -> {
                val challenge = captured as DidReceiveChallenge
                // The previous state is only type-checked. The new state is built from the
                // challenge data alone and logged before it is returned.
                o as SasVerificationStarted?
                val received = ChallengeReceived(challenge.data)
                JavaTools.andLogStateChange(received)
                received
            }
            2 -> {
                val data = captured as SessionVerificationData
                val receiver = o as SemanticsPropertyReceiver
                // Any verification data other than Decimals throws here. joinToString uses ", ",
                // so [1234, 5678, 9012] becomes "1234, 5678, 9012".
                receiver.contentDescription = (data as SessionVerificationData.Decimals).decimals.joinToString()
                unit
            }
            3 -> ThumbnailFactory.saveOnDiskUsingMediaStoreWithResolver(captured as ContentResolver?, o as String?)
            4 -> {
                val onDrag = captured as `AttributionKt$$ExternalSyntheticLambda10`
                val change = o as PointerInputChange
                // Only the vertical change is passed on, and the change is consumed after the
                // callback runs.
                onDrag.invoke(change, change.positionChangeInternal(false).y)
                change.consume()
                unit
            }
            5 -> {
                val bitmap = captured as ImageBitmap?
                val drawScope = o as DrawScope
                // A null bitmap draws nothing.
                if (bitmap != null) {
                    drawScope.drawImage(bitmap)
                }
                unit
            }
            6 -> {
                val swipeableState = captured as SwipeableActionsState
                val floatValue = o as Float
                val offsetState = swipeableState.offsetState
                val newOffset = offsetState.floatValue + floatValue
                // A delta is applied whole or not at all. From an offset of 10, a delta of -5
                // gives 5 > 0 and is applied. A delta of -30 gives -20 and is dropped unless the
                // state is resetting on release.
                if (swipeableState.isResettingOnRelease || newOffset > 0.0f) {
                    f = floatValue
                }
                offsetState.floatValue = offsetState.floatValue + f
                unit
            }
            7 -> {
                val activity = captured as Activity
                o as DisposableEffectScope
                val window = activity.window
                val attributes = activity.window.attributes
                // The window brightness is raised to maximum on entry. The returned object is what
                // the disposable effect keeps for disposal.
                attributes.screenBrightness = 1.0f
                window.attributes = attributes
                ForceOrientationOnDispose(activity, 1)
            }
            8 -> {
                val view = captured as View
                o as DisposableEffectScope
                // The screen is kept on while the effect is active. The returned object is kept
                // for disposal.
                view.keepScreenOn = true
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(18, view)
            }
            9 -> {
                val state = captured as DefaultEmojiPickerState
                val booleanValue = o as Boolean
                state.eventSink.invoke(EmojiPickerEvent.ToggleSearchActive(booleanValue))
                unit
            }
            10 -> {
                val room = captured as JoinedRustRoom
                val e = o as Throwable?
                Timber.Forest.d("Observing membership changes for room " + room.baseRoom.roomId + " stopped, reason: " + e)
                unit
            }
            11 -> {
                val search = captured as RustMessageSearch
                o as Throwable?
                @Suppress("UNCHECKED_CAST")
                val handles = search.taskHandles.parent as MutableSet<TaskHandle>
                for (handle in handles) {
                    Jsoup.cancelAndDestroy(handle)
                }
                handles.clear()
                search.updates.close(null)
                search.onClose.invoke()
                unit
            }
            12 -> {
                val status = captured as PaginationStatus
                o as Timeline.PaginationStatus?
                if (status is PaginationStatus.Idle) {
                    Timeline.PaginationStatus(false, !status.hitTimelineStart)
                } else if (status is PaginationStatus.Paginating) {
                    Timeline.PaginationStatus(true, true)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            13 -> {
                val query = captured as SessionDataQueries.SelectByUserIdQuery
                val statement = o as AndroidStatement
                // SQL parameters here are bound by zero-based index, so userId goes to index 0.
                statement.bindString(0, query.userId)
                unit
            }
            14 -> {
                val player = captured as ExoPlayer
                // ExoPlayer durations are in milliseconds. A fraction of 0.25 of a 120000 ms track
                // seeks to 30000, and playback starts first if it was paused.
                val position = ((o as Float) * player.duration).toLong()
                if (!player.isPlaying) {
                    player.play()
                }
                player.seekTo(position)
                unit
            }
            15 -> {
                val page = captured as PdfPage
                o as DisposableEffectScope
                // The load job is launched in the page's own scope and stored on the page, and the
                // returned object is kept for disposal.
                page.loadJob = page.coroutineScope.launch { page.load() }
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(20, page)
            }
            16 -> {
                val state = captured as MediaPlayerControllerState
                val receiver = o as SemanticsPropertyReceiver
                // The percentage is truncated, not rounded: a progress of 0.426 gives 42.6, then
                // 42, shown as "42%".
                receiver.stateDescription = "${(state.progressAsFloat * 100.0f).toInt()}%"
                unit
            }
            17 -> {
                val state = captured as MediaViewerState
                val index = o as Int
                (state.listData[index] as MediaViewerPageData).pagerKey
            }
            18 -> {
                val pushHistory = captured as PushHistory
                val statement = o as AndroidStatement
                // The binding order has to match the statement's parameter positions 0 to 6;
                // moving a line binds a value into the wrong column.
                statement.bindLong(0, pushHistory.pushDate)
                statement.bindString(1, pushHistory.providerInfo)
                statement.bindString(2, pushHistory.eventId)
                statement.bindString(3, pushHistory.roomId)
                statement.bindString(4, pushHistory.sessionId)
                statement.bindLong(5, pushHistory.hasBeenResolved)
                statement.bindString(6, pushHistory.comment)
                unit
            }
            19 -> {
                val pushRequest = captured as PushRequest
                val statement = o as AndroidStatement
                // Same layout as the push history insert up to index 4, with status and retries at
                // 5 and 6.
                statement.bindLong(0, pushRequest.pushDate)
                statement.bindString(1, pushRequest.providerInfo)
                statement.bindString(2, pushRequest.eventId)
                statement.bindString(3, pushRequest.roomId)
                statement.bindString(4, pushRequest.sessionId)
                statement.bindLong(5, pushRequest.status)
                statement.bindLong(6, pushRequest.retries)
                unit
            }
            20 -> {
                val query = captured as PushRequestQueries.SelectAllPendingForSessionQuery
                val statement = o as AndroidStatement
                // sessionId is bound at index 0 and pushDate at index 1.
                statement.bindString(0, query.sessionId)
                statement.bindLong(1, query.pushDate)
                unit
            }
            21 -> {
                val test = captured as NotificationTest
                o as Throwable?
                test.notificationDisplayer.cancelNotification(888, "DIAGNOSTIC")
                unit
            }
            22 -> {
                val previewView = captured as PreviewView
                val streamState = o as PreviewView.StreamState?
                previewView.alpha = if (streamState == PreviewView.StreamState.STREAMING) 1.0f else 0.0f
                unit
            }
            23 -> {
                val service = captured as DefaultSlashCommandService
                val command = o as Command
                // The command's description resource is resolved to text through stringProvider
                // when the suggestion is built.
                SlashCommandSuggestion(command.command, command.parameters, service.stringProvider.getString(command.description))
            }
            24 -> {
                val state = captured as TroubleshootNotificationsState
                val intValue = o as Int
                state.eventSink.invoke(TroubleshootNotificationsEvent.QuickFix(intValue))
                unit
            }
            25 -> {
                val state = captured as PushHistoryState
                val content = o as LazyListIntervalContent
                val immutableList = state.pushHistoryItems
                // The item count is the size of the push history list, and the remaining three
                // arguments are built over that same list.
                content.items(
                    immutableList.size,
                    `OverridingUtil$7`(24, `InstantKt$$ExternalSyntheticLambda0`(14), immutableList),
                    RoomSelectItems(14, immutableList),
                    composableLambdaInstance(802480018, true, GlobalSearchItems(immutableList, state, 6)),
                )
                unit
            }
            26 -> {
                val listener = captured as EditorEditText.OnMenuActionChangedListener?
                val action = o as MenuAction
                // Same pattern as branch 0, copying the menu action into editor state.
                if (listener != null) {
                    (listener as RichTextEditorStateListener).state.menuAction = action
                }
                unit
            }
            27 -> {
                val listener = captured as EditorEditText.OnActionStatesChangedListener?
                val actions = o as Map<*, *>
                // Same pattern, copying the action map into editor state.
                if (listener != null) {
                    (listener as RichTextEditorStateListener).state.actions = actions
                }
                unit
            }
            28 -> {
                val listener = captured as EditorEditText.OnLinkActionChangedListener?
                val action = o as LinkAction?
                if (listener != null) {
                    (listener as RichTextEditorStateListener).state.linkAction = action
                }
                unit
            }
            else -> {
                // Every classId above 28 lands here and applies the style, which may be null, to
                // the edit text.
                val style = captured as RichTextEditorStyle?
                val editText = o as AppCompatEditText
                TraceApi29Impl.applyStyleInCompose(editText, style)
                unit
            }
        }
    }
}
