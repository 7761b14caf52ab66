/*
 * Checks how pushed messages become notifications, one per room. The push helper sends events
 * through the gateway as the homeserver would. The await helper then runs the main looper until
 * the shown notifications, read through the shadow notification manager, match. Notification
 * actions are fired by sending their pending intents: dismiss, quick reply, mark as read, open,
 * and invite accept or reject. Unread counts and membership are read back from the signed-in
 * client, so each effect on the server-side room is checked too. The last test checks that pushes
 * with no session, or for a missing event, show nothing.
 */
package io.element.android.libraries.push.impl.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.pushproviders.api.PushData
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.x.AppScreen
import io.element.android.x.ElementXApplication
import io.element.android.x.Pushes
import androidx.work.impl.WorkManagerImpl
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Membership
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageNotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ElementXApplication
    private val ann = UserId("@ann:example.org")
    private val pushes = Pushes()

    @After
    fun stop() = pushes.stop()

    /** The notifications shown: each one's title and text. */
    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .associate { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    /**
     * Fails unless exactly one shown notification has this title.
     */
    private fun notification(title: String) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    /** Has the push gateway push [events] (room id to event id) to the session's device, as the homeserver does. */
    private fun push(vararg events: Pair<String, String>) =
        events.forEach { (roomId, eventId) -> assertEquals("""{"rejected":[]}""", pushes.notify(eventId, roomId)) }

    /** Runs the main looper until [done] holds (the fetch work starts there and notifies in the background). */
    private fun AppScreen.await(done: () -> Boolean) {
        // Tries at most 500 times, 10 ms apart, running the looper between tries. The final
        // assertion message holds both the notifications and the screen text.
        repeat(500) { if (!done()) Thread.sleep(10).also { idle() } }
        assertTrue(shown().toString() + text(), done())
    }

    private fun unread(roomId: String) = runBlocking {
        // first() throws if the client has no room with this id.
        app.appGraph.matrixSessionCacheProvider().getOrNull(ann)!!.innerClient.rooms().first { it.roomInfo().id == roomId }.roomInfo().numUnreadMessages
    }

    @Test
    fun `pushed messages show a notification per room, none for the room on screen, whose click, actions and dismissal act on it`() {
        val screen = pushes.signIn()
        push("!random:example.org" to "\$2")
        push("!roses:example.org" to "\$4")
        screen.await { shown().size == 2 }
        assertEquals(mapOf("Random" to "Carol: Anyone up for lunch?", "Roses" to "Bob: The first roses are out."), shown())
        // Dismissing a notification removes only that room's notification; the room's unread count
        // stays, as checked further down.
        notification("Random").deleteIntent.send()
        screen.await { shown().keys == setOf("Roses") }
        val reply = notification("Roses").actions.single { it.title == "Quick reply" }
        // The reply text is put under the result key of the action's first remote input, as the
        // system would do for typed input. The intent is then sent as the action's fill-in intent.
        val text = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "On my way") }) }
        reply.actionIntent.send(app, 0, text)
        screen.await { "On my way" in shown()["Roses"].orEmpty() }
        // The reply alone does not clear the room's unread count; Mark as read does, as checked
        // next.
        assertTrue(unread("!roses:example.org") > 0uL)
        notification("Roses").actions.single { it.title == "Mark as read" }.actionIntent.send()
        screen.await { shown().isEmpty() && unread("!roses:example.org") == 0uL }
        // The dismissed room still has its one unread message, so dismissing did not mark it read.
        assertEquals(1uL, unread("!random:example.org"))
        // A click opens the room, and so drops its notification; while the room shows, its pushes notify nothing.
        push("!random:example.org" to "\$2")
        screen.await { shown().keys == setOf("Random") }
        notification("Random").contentIntent.send()
        // Opening the notification starts the room's activity, which this screen then follows;
        // while the room shows, its notification is gone.
        val room = AppScreen(shadowOf(app).nextStartedActivity).apply { await { "Anyone up for lunch?" in text() && shown().isEmpty() } }
        push("!random:example.org" to "\$2", "!roses:example.org" to "\$4")
        // Both rooms are pushed, but only the other room notifies, because the first room is on
        // screen.
        room.await { shown().keys == setOf("Roses") }
        room.back()
        room.click("Roses")
        room.await { "On my way" in room.text() }
    }

    @Test
    fun `a room's notification lists its messages oldest first, whatever order their pushes come in`() {
        val screen = pushes.signIn()
        push("!herbs:example.org" to "\$9", "!herbs:example.org" to "\$5")
        // The pushes arrive newest first, yet the waited-for text lists the two messages oldest
        // first.
        screen.await { shown()["Herbs"].orEmpty().lines().size == 2 }
        assertEquals("Carol: Basil needs more sun.\nCarol: notes.txt", shown()["Herbs"])
    }

    /** Signs in and pushes Book club's invite, whose notification shows the inviter; then runs its action [action]. */
    private fun inviteAnd(action: String) = pushes.signIn().apply {
        push("!bookclub:example.org" to "\$3")
        // An invite notification's text names the inviter rather than a message.
        await { shown() == mapOf("Book club" to "Dave invited you") }
        notification("Book club").actions.single { it.title == action }.actionIntent.send()
        await { shown().isEmpty() }
    }

    private fun membership(roomId: String) = runBlocking {
        // Null when the client no longer lists the room, which is how a rejected invite shows up.
        app.appGraph.matrixSessionCacheProvider().getOrNull(ann)!!.innerClient.rooms().firstOrNull { it.roomInfo().id == roomId }?.roomInfo()?.membership
    }

    @Test
    fun `an invite's notification accepts it`() {
        inviteAnd("Accept").await { membership("!bookclub:example.org") == Membership.JOINED }
    }

    @Test
    fun `an invite's notification rejects it`() {
        inviteAnd("Reject").await { membership("!bookclub:example.org") == null }
    }

    @Test
    fun `a push for no session, or for an event its room lacks, notifies nothing`() {
        val screen = pushes.signIn()
        val handler = VectorUnifiedPushMessagingReceiver().also(app.appGraph::inject).pushHandler
        // handle returns false when the secret matches no session, and the push never reaches the
        // gateway.
        assertFalse(handler.handle(PushData("\$2", "!random:example.org", 1, "no session's secret"), "test"))
        push("!random:example.org" to "\$99")
        // The event does not exist in its room. Waiting for the fetch worker to be enqueued and
        // then to finish makes sure the empty result is final, not just early.
        val specs = WorkManagerImpl.getInstance(app).mWorkDatabase.workSpecs
        screen.await { specs.values.any { it.workerClassName == FetchPendingNotificationsWorker::class.java.name } }
        screen.await { specs.values.single { it.workerClassName == FetchPendingNotificationsWorker::class.java.name }.result.isDone }
        assertTrue(shown().isEmpty())
    }
}
