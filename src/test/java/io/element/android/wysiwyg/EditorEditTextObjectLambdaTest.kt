/*
 * Drives EditorEditTextObjectLambda, which pairs an integer selector with a captured object and
 * acts on the argument passed to invoke. The tests group its uses into SQL statement binders,
 * value mappers, event and listener forwarders, gesture and player handlers, disposable effects,
 * and a save to the media store. Each call builds the lambda and invokes it once with what its
 * caller would pass. The assertions then read the return value, the captured object or the
 * database afterwards. Robolectric supplies the application, the SQLite database, the notification
 * manager and the content resolver the callbacks use.
 */
package io.element.android.wysiwyg

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer
import app.cash.sqldelight.driver.android.AndroidStatement
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.Event.DidReceiveChallenge
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.State.Verifying.ChallengeReceived
import io.element.android.libraries.designsystem.swipe.SwipeableActionsState
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.emoji.impl.picker.EmojiPickerEvent
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.verification.SessionVerificationData
import io.element.android.libraries.matrix.impl.search.RustMessageSearch
import io.element.android.libraries.matrix.session.SessionDataQueries
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPage
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.db.PushRequestQueries
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.slashcommands.api.SlashCommandSuggestion
import io.element.android.libraries.slashcommands.impl.Command
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsEvent
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.wysiwyg.compose.RichTextEditorState
import io.element.android.wysiwyg.compose.RichTextEditorStateListener
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.compose.overlay.`AttributionKt$$ExternalSyntheticLambda10`
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk.PaginationStatus
import uniffi.wysiwyg_composer.MenuAction

@RunWith(RobolectricTestRunner::class)
class EditorEditTextObjectLambdaTest {
    /**
     * Every effect callback below is invoked in this one scope, and the results it returns are
     * disposed one by one.
     */
    private val scope = DisposableEffectScope()

    @Test
    fun sqlBindersBindTheirValuesInPlaceholderOrder() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE push_history(pushDate, providerInfo, eventId, roomId, sessionId, hasBeenResolved, comment)")
        db.execSQL("CREATE TABLE push_request(pushDate, providerInfo, eventId, roomId, sessionId, status, retries)")
        val history = db.compileStatement("INSERT INTO push_history VALUES (?, ?, ?, ?, ?, ?, ?)")
        // The binder writes the row's seven fields to the statement's placeholders in column
        // order, including the null comment.
        EditorEditTextObjectLambda(18, PushHistory(5, "fcm", "\$e", "!r", "@a:s", 1, null)).invoke(AndroidStatement(history))
        history.executeInsert()
        val request = db.compileStatement("INSERT INTO push_request VALUES (?, ?, ?, ?, ?, ?, ?)")
        EditorEditTextObjectLambda(19, PushRequest(7, "fcm", "\$e", "!r", "@a:s", 2, 3)).invoke(AndroidStatement(request))
        request.executeInsert()
        db.rawQuery("SELECT * FROM push_history", null).use {
            it.moveToFirst()
            // Values read back as strings, so the numbers 5 and 1 appear as "5" and "1", and the
            // null stays null.
            assertEquals(listOf("5", "fcm", "\$e", "!r", "@a:s", "1", null), (0..6).map(it::getString))
        }
        val pending = db.compileStatement("SELECT retries FROM push_request WHERE sessionId = ? AND pushDate >= ?")
        // Binds the session id, then 6 for the date bound. The only request row has date 7, which
        // is at least 6, so the query returns its retries, 3.
        EditorEditTextObjectLambda(20, PushRequestQueries.SelectAllPendingForSessionQuery("@a:s", 6)).invoke(AndroidStatement(pending))
        assertEquals(3L, pending.simpleQueryForLong())
        val session = db.compileStatement("SELECT count(*) FROM push_history WHERE sessionId = ?")
        // Binds the user id to the one placeholder; one history row has that session id.
        EditorEditTextObjectLambda(13, SessionDataQueries.SelectByUserIdQuery("@a:s")).invoke(AndroidStatement(session))
        assertEquals(1L, session.simpleQueryForLong())
    }

    @Test
    fun mappingCallbacksBuildTheValuesTheirCallersShow() {
        // Idle(true) maps to (false, false), Idle(false) to (false, true), and Paginating to
        // (true, true). The first field shows whether a page load is running, and the second is
        // the opposite of Idle's flag.
        assertEquals(Timeline.PaginationStatus(false, false), EditorEditTextObjectLambda(12, PaginationStatus.Idle(true)).invoke(null))
        assertEquals(Timeline.PaginationStatus(false, true), EditorEditTextObjectLambda(12, PaginationStatus.Idle(false)).invoke(null))
        assertEquals(Timeline.PaginationStatus(true, true), EditorEditTextObjectLambda(12, PaginationStatus.Paginating).invoke(null))
        val decimals = SessionVerificationData.Decimals(listOf(1234, 5678, 9012))
        // A received challenge event maps to the matching challenge-received state with the same
        // decimals.
        assertEquals(ChallengeReceived(decimals), EditorEditTextObjectLambda(1, DidReceiveChallenge(decimals)).invoke(null))
        val semantics = object : SemanticsPropertyReceiver {
            override val properties = mutableMapOf<String, Any?>()
        }
        EditorEditTextObjectLambda(2, decimals).invoke(semantics)
        EditorEditTextObjectLambda(16, MediaPlayerControllerState(true, 0.456f)).invoke(semantics)
        // The decimals become a comma-separated description. The player's progress of 0.456
        // becomes "45%": 45.6 per cent with the fraction dropped.
        assertEquals(mapOf("ContentDescription" to "1234, 5678, 9012", "StateDescription" to "45%"), semantics.properties)
        // Invoked with index 1, it returns that page's key, 9.
        assertEquals(9L, EditorEditTextObjectLambda(17, MediaViewerState(listOf(MediaViewerPageData(8), MediaViewerPageData(9)))).invoke(1))
        val strings = AndroidStringProvider(RuntimeEnvironment.getApplication().resources)
        assertEquals(
            SlashCommandSuggestion("/me", "<message>", "OK"),
            EditorEditTextObjectLambda(23, DefaultSlashCommandService(Any(), strings)).invoke(Command("/me", "<message>", android.R.string.ok)),
        )
        val items = persistentListOf(PushHistory(5, "fcm", null, null, null, 0, null), PushHistory(6, "fcm", null, null, null, 0, null))
        val content = LazyListIntervalContent()
        EditorEditTextObjectLambda(25, PushHistoryState(items)).invoke(content)
        assertEquals(2, content.itemCount)
        // Both entries become items, and the key at index 1 is the second entry's toString.
        assertEquals(items[1].toString(), content.intervals[0].key!!(1))
    }

    @Test
    fun eventAndListenerCallbacksForwardWhatTheyReceive() {
        val events = mutableListOf<Any>()
        EditorEditTextObjectLambda(9, DefaultEmojiPickerState { events += it }).invoke(true)
        EditorEditTextObjectLambda(24, TroubleshootNotificationsState(TroubleshootTestSuiteState(emptyList())) { events += it }).invoke(2)
        // Each forwarder wraps its argument in its own event type and hands it to the state's
        // event sink, in call order.
        assertEquals(listOf(EmojiPickerEvent.ToggleSearchActive(true), TroubleshootNotificationsEvent.QuickFix(2)), events)
        val state = RichTextEditorState()
        EditorEditTextObjectLambda(26, RichTextEditorStateListener(state)).invoke(MenuAction.None.INSTANCE)
        EditorEditTextObjectLambda(27, RichTextEditorStateListener(state)).invoke(mapOf("bold" to "reversed"))
        EditorEditTextObjectLambda(27, null).invoke(emptyMap<Any, Any>())
        // The actions map reaches the editor state, while the menu action and the call with no
        // listener leave it unchanged.
        assertEquals(mapOf("bold" to "reversed"), state.actions)
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.notify("DIAGNOSTIC", 888, Notification.Builder(context, "test").setSmallIcon(1).build())
        manager.notify("OTHER", 888, Notification.Builder(context, "test").setSmallIcon(1).build())
        EditorEditTextObjectLambda(21, NotificationTest(null, null, DefaultNotificationDisplayer(context, NotificationManagerCompat.from(context)))).invoke(null)
        // Both notifications share the id 888. Only the one tagged DIAGNOSTIC is cancelled, so a
        // tag and id pair decides which notification goes.
        assertEquals(listOf("OTHER"), manager.activeNotifications.map { it.tag })
        var closed = false
        val search = RustMessageSearch { closed = true }
        search.taskHandles.parent += TaskHandle(0)
        EditorEditTextObjectLambda(11, search).invoke(null)
        // Closing the search clears its task handles, closes its updates channel for sending, and
        // runs the close block passed in.
        assertTrue(search.taskHandles.parent.isEmpty() && search.updates.isClosedForSend && closed)
    }

    @Test
    fun gestureAndPlayerCallbacksMoveByWhatTheyAreGiven() {
        val swipe = SwipeableActionsState()
        swipe.offsetState.floatValue = 10f
        EditorEditTextObjectLambda(6, swipe).invoke(-4f)
        EditorEditTextObjectLambda(6, swipe).invoke(-15f)
        // From 10, the -4 drag gives 6. The -15 drag would give -9, and while isResettingOnRelease
        // is false it leaves the offset at 6.
        assertEquals(6f, swipe.offsetState.floatValue)
        swipe.isResettingOnRelease = true
        EditorEditTextObjectLambda(6, swipe).invoke(-15f)
        // With isResettingOnRelease set, the same -15 drag is applied, from 6 down to -9.
        assertEquals(-9f, swipe.offsetState.floatValue)
        val drags = mutableListOf<Float>()
        val onDrag = object : `AttributionKt$$ExternalSyntheticLambda10` {
            override fun invoke(change: PointerInputChange, dy: Float) {
                drags += dy
            }
        }
        val change = PointerInputChange(Offset(3f, 12f), Offset(1f, 5f))
        EditorEditTextObjectLambda(4, onDrag).invoke(change)
        // The drag passes 7, which is 12 minus 5, the vertical move between the change's two
        // positions. The change is marked consumed.
        assertEquals(listOf(7f), drags)
        assertTrue(change.isConsumed)
        val drawn = mutableListOf<ImageBitmap>()
        val drawScope = object : DrawScope {
            override fun drawImage(image: ImageBitmap) {
                drawn += image
            }
        }
        val bitmap = object : ImageBitmap {}
        EditorEditTextObjectLambda(5, null).invoke(drawScope)
        EditorEditTextObjectLambda(5, bitmap).invoke(drawScope)
        // With no bitmap the draw does nothing; with one, it draws that bitmap once.
        assertEquals(listOf(bitmap), drawn)
        val calls = mutableListOf<String>()
        val player = object : ExoPlayer {
            override val duration = 200_000L
            override var isPlaying = false
            override fun play() {
                calls += "play"
                isPlaying = true
            }
            override fun seekTo(positionMs: Long) {
                calls += "seek $positionMs"
            }
        }
        EditorEditTextObjectLambda(14, player).invoke(0.25f)
        EditorEditTextObjectLambda(14, player).invoke(0.5f)
        // The first seek starts playback because the player is paused, and then seeks to 0.25 of
        // 200000 ms, which is 50000. The second finds it playing and only seeks, to 100000.
        assertEquals(listOf("play", "seek 50000", "seek 100000"), calls)
    }

    @Test
    fun effectsChangeTheWindowAndViewUntilDisposed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val brightness = EditorEditTextObjectLambda(7, activity).invoke(scope) as DisposableEffectResult
        assertEquals(1f, activity.window.attributes.screenBrightness)
        brightness.dispose()
        // The effect sets the window to full brightness, and disposing it puts back -1, the value
        // that leaves brightness to the system.
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        val view = View(activity)
        val keepOn = EditorEditTextObjectLambda(8, view).invoke(scope) as DisposableEffectResult
        // The keep-screen-on flag holds only until the effect is disposed.
        assertTrue(view.keepScreenOn)
        keepOn.dispose()
        assertFalse(view.keepScreenOn)
        val preview = PreviewView(activity)
        EditorEditTextObjectLambda(22, preview).invoke(PreviewView.StreamState.STREAMING)
        assertEquals(1f, preview.alpha)
        EditorEditTextObjectLambda(22, preview).invoke(null)
        // The preview shows fully while streaming, and any other state, including null, hides it.
        assertEquals(0f, preview.alpha)
        val page = PdfPage(CoroutineScope(Dispatchers.Unconfined)) { android.graphics.Bitmap.createBitmap(2, 3, android.graphics.Bitmap.Config.ARGB_8888) }
        EditorEditTextObjectLambda(15, page).invoke(scope)
        // The Unconfined dispatcher runs the load at once, so the 2 by 3 bitmap is there as soon
        // as the effect starts.
        assertEquals(3, page.bitmap!!.height)
        // A page that leaves before its load has run stops the load.
        val stopped = PdfPage(CoroutineScope(java.util.concurrent.Executor {}.asCoroutineDispatcher())) { error("not rendered") }
        (EditorEditTextObjectLambda(15, stopped).invoke(scope) as DisposableEffectResult).dispose()
        // This executor never runs its tasks, so the load has not started when dispose is called,
        // and dispose cancels its job.
        assertTrue(stopped.loadJob!!.isCancelled)
    }

    @Test
    fun savingAFileToTheMediaStoreCopiesItsBytes() {
        val file = java.io.File.createTempFile("minutes", ".txt").apply { writeText("Minutes of the meeting") }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The lambda takes a file path and returns the new media store entry's URI, whose content
        // must be the file's bytes.
        val uri = EditorEditTextObjectLambda(3, resolver).invoke(file.path) as android.net.Uri
        assertEquals("Minutes of the meeting", resolver.openInputStream(uri)!!.reader().readText())
    }
}
