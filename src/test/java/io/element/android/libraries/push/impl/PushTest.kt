/*
 * Covers push registration and delivery end to end. Pushes provides the push gateway and
 * distributor, and signIn registers the session's pusher through them. The troubleshoot helper
 * runs the notification checks and clicks the test notification, so its loop-back check can
 * finish. The tests then remove the pusher or the distributor, or send a push for no session, and
 * read the outcome from the troubleshoot screen, the push history or the gateway's rejected list.
 * Each test stops the gateway in the After method.
 */
package io.element.android.libraries.push.impl

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.AppScreen
import io.element.android.x.ElementXApplication
import io.element.android.x.Pushes
import kotlinx.coroutines.runBlocking
import org.example.distributor.RegisterReceiver
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    private val pushes = Pushes()

    @After
    fun stop() = pushes.stop()

    /** Runs Troubleshoot notifications from the Notifications settings, clicking its test notification. */
    private fun troubleshoot(screen: AppScreen): String {
        screen.click("Troubleshoot notifications")
        // The troubleshoot run posts exactly one notification; single() fails if there are none or
        // several, and sending its content intent stands in for the user's click.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        // Waits up to 2000 times 10 ms, about 20 seconds, while any test still shows "Running".
        // This is longer than the 10 seconds the loop-back allows before it fails.
        repeat(2000) { if ("Running" in screen.text()) Thread.sleep(10).also { screen.idle() } }
        return screen.text()
    }

    @Test
    fun `signing in registers the session's pusher through the distributor, and the troubleshoot's push loop-back passes, then fails once the distributor is gone`() {
        val screen = pushes.signIn()
        val endpoint = pushes.endpoint
        val passed = troubleshoot(screen.apply { click("Settings"); click("Notifications") })
        assertTrue(passed, "Push loop-back: a test push sent through the push gateway comes back to the app." in passed && "Passed: The test push came back." in passed)
        // The homeserver (the SDK stand-in) holds the pusher of the endpoint, for the push gateway.
        val client = (app as ElementXApplication).appGraph.matrixSessionCacheProvider().getOrNull(UserId("@ann:example.org"))!!
        // The pusher is keyed by the endpoint and the app's package name. Deleting it means the
        // next test push is not forwarded back to the app.
        runBlocking { client.innerClient.deletePusher(PusherIdentifiers(endpoint, app.packageName)) }
        RegisterReceiver.stop()
        screen.back()
        val failed = troubleshoot(screen)
        assertTrue(failed, "Failed: The test push did not come back within 10 seconds." in failed)
    }

    @Test
    fun `the pushes the gateway forwards to the session's endpoint are listed in Push history, newest first, as is one for no session`() {
        val screen = pushes.signIn()
        for (event in listOf("\$first", "\$second")) {
            assertEquals("""{"rejected":[]}""", pushes.notify(event))
            Thread.sleep(100)
            screen.idle()
        }
        // The token matches no session's secret, yet the push is still expected as the third entry
        // in the history below.
        app.sendBroadcast(Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(app.packageName).putExtra("token", "no session's secret")
            .putExtra("bytesMessage", """{"notification":{"event_id":"${'$'}stray"}}""".toByteArray()))
        screen.idle()
        Thread.sleep(100)
        screen.apply { click("Settings"); click("Notifications"); click("Push history") }
        val text = screen.text()
        // The indexOf range check needs the second event to be found and to come before the first,
        // which proves newest-first order.
        assertTrue(text, "Push history: 3 pushes" in text && text.indexOf("UnifiedPush: \$second") in 0 until text.indexOf("UnifiedPush: \$first"))
    }

    @Test
    fun `the distributor dropping the session's registration removes its pusher and endpoint, which the gateway then rejects`() {
        val screen = pushes.signIn()
        val endpoint = pushes.endpoint
        // The registration token is the last path part after "/up/" in the endpoint URL.
        val token = endpoint.substringAfterLast("/up/")
        app.sendBroadcast(Intent("org.unifiedpush.android.distributor.UNREGISTER").setPackage("org.example.distributor").putExtra("token", token))
        val store = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // Polls up to 1000 times, 10 ms apart, until the gateway entry for the token is gone from
        // the default shared preferences. The endpoint entry is expected to be gone too.
        repeat(1000) { if (store.getString("UnifiedPushGateway_$token", null) != null) Thread.sleep(10).also { screen.idle() } }
        assertEquals(null, store.getString("UnifiedPushEndpoint_$token", null))
        val client = (app as ElementXApplication).appGraph.matrixSessionCacheProvider().getOrNull(UserId("@ann:example.org"))!!
        val deleted = runCatching { runBlocking { client.innerClient.deletePusher(PusherIdentifiers(endpoint, app.packageName)) } }
        // The homeserver no longer holds the pusher, so deleting it again fails with this message.
        assertEquals("the account has no such pusher", deleted.exceptionOrNull()?.message)
        // A push sent after the unregister comes back with the endpoint in the gateway's rejected
        // list.
        assertEquals("""{"rejected":["$endpoint"]}""", pushes.notify("\$late"))
    }
}
