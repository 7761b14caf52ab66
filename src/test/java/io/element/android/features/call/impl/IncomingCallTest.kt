/*
 * Drives incoming-call ringing end to end. A Pushes helper signs Ann in and posts notify pushes
 * for Roses. The tests then read the ringing notification from the shadow NotificationManager.
 * `incomingCall` opens IncomingCallActivity from that notification's full-screen intent, and its
 * buttons or the notification's Decline action end the ring. `ring` has to come before
 * `incomingCall`, which needs exactly one ringing notification, and `pushes.stop` runs after each
 * test.
 */
package io.element.android.features.call.impl

import android.app.Activity
import android.app.NotificationManager
import android.widget.Button
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.x.Pushes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Calls that ring for Ann in Roses. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val pushes = Pushes()
    /**
     * Initialised from pushes, so pushes has to be declared above it.
     */
    private val screen = pushes.signIn()
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val roses = CallData(SessionId("@ann:example.org"), RoomId("!roses:example.org"), false)

    @After
    fun stop() = pushes.stop()

    /** The push gateway pushes Roses' call notify event [eventId] (the SDK stand-in's) to Ann's device, as the homeserver does: it rings. */
    private fun ring(eventId: String) {
        // The push gateway's reply lists rejected push keys, so an empty list means the push was
        // accepted.
        assertEquals("""{"rejected":[]}""", pushes.notify(eventId, "!roses:example.org"))
        // Polls up to 500 rounds of 10 ms (about 5 s), idling the main looper each round, until a
        // ringing notification shows. It returns silently if none shows, leaving the failure to
        // the caller's next assertion.
        repeat(500) { if (ringing().isEmpty()) Thread.sleep(10).also { screen.idle() } }
    }

    /** Waits until the ring stops, and the incoming call screen [shown] for it goes. */
    private fun ringStops(shown: Activity? = null) =
        repeat(200) { if (ringing().isNotEmpty() || shown?.isFinishing == false) Thread.sleep(10).also { screen.idle() } }

    /**
     * Only notifications on the RINGING_CALL channel that carry actions count, so one on that
     * channel without actions is left out.
     */
    private fun ringing() = notifications.allNotifications.filter { it.channelId == "RINGING_CALL" && it.actions != null }

    /** The incoming call screen, opened with the intent that the ringing notification carries. */
    private fun incomingCall() = Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(ringing().single().fullScreenIntent).savedIntent).setup().get()

    /**
     * `single` fails unless exactly one Button in the activity's view tree has the given text.
     */
    private fun IncomingCallActivity.click(text: String) =
        screen.flatten(window.decorView).filterIsInstance<Button>().single { it.text == text }.performClick()

    @Test
    fun `a call's notify push rings, shows the incoming call, answer opens its call, and a second ring declined stops and is declined through the SDK`() {
        ring("\$ring1")
        // android.text is the notification's body extra (Notification.EXTRA_TEXT).
        assertEquals("Bob is calling", ringing().single().extras.getString("android.text"))
        incomingCall().click("Answer")
        val call = shadowOf(app).nextStartedActivity
        assertEquals(ElementCallActivity::class.java.name, call.component!!.className)
        // The started call screen's intent carries the Roses CallData, compared by equals.
        assertEquals(roses, call.getSerializableExtra("callData"))
        // Answering ends the ring at once, with no ringStops wait needed.
        assertTrue(ringing().isEmpty())
        // A second notify event for the same room rings again after the first one was answered.
        ring("\$ring2")
        incomingCall().click("Decline")
        ringStops()
        assertTrue(ringing().isEmpty())
        screen.click("Roses")
        // Waits up to about 2 s for the room's timeline to show the decline of $ring2; the
        // assertion after it also requires that the answered $ring1 left no entry.
        repeat(200) { if ("Declined the call (\$ring2)" !in screen.text()) Thread.sleep(10).also { screen.idle() } }
        assertTrue(screen.text(), "Declined the call (\$ring2)" in screen.text() && "\$ring1" !in screen.text())
    }

    @Test
    fun `the notification's decline declines the ring, and a ring left unanswered ends as a missed call, each closing the incoming call screen`() {
        ring("\$ring1")
        val declined = incomingCall()
        // Sends the notification's own Decline PendingIntent, so the decline runs without using
        // the incoming call screen's buttons.
        ringing().single().actions.single { it.title == "Decline" }.actionIntent.send()
        // Passing the screen makes ringStops also wait until that screen is finishing.
        ringStops(declined)
        assertTrue(ringing().isEmpty() && declined.isFinishing)
        screen.click("Roses")
        repeat(200) { if ("Declined the call (\$ring1)" !in screen.text()) Thread.sleep(10).also { screen.idle() } }
        assertTrue(screen.text(), "Declined the call (\$ring1)" in screen.text())
        ring("\$ring2")
        val missed = incomingCall()
        // Advances the main looper's clock by 90 seconds with no answer; by then the ring has
        // ended and its screen is finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertTrue(ringing().isEmpty() && missed.isFinishing)
        // `single` also checks that the missed-call notification is the only one left, so the
        // ringing one is gone.
        assertEquals("Missed call from Bob", notifications.allNotifications.single().extras.getString("android.text"))
    }
}
