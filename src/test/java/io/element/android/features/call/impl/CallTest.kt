package io.element.android.features.call.impl

import android.content.pm.PackageManager
import android.webkit.WebView
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.x.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL

/** Calls from the room details of Ann, with the call web app's stand-in on 127.0.0.1; General has a call going on. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val webApp = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/callwebapp/CallWebApp.java", "0", "2", "60")
        .redirectErrorStream(true).start()
    private val callUrl = "http://127.0.0.1:${webApp.inputStream.bufferedReader().readLine()}/call"
    private val screen = AppScreen().apply { System.setProperty("epochat.call_url", callUrl); signIn() }

    @After
    fun stop() {
        System.clearProperty("epochat.call_url")
        webApp.destroy()
    }

    /** Opens [room]'s details. */
    private fun details(room: String) = repeat(2) { screen.click(room) }

    /** Clicks [call] in the room details; the call screen opens, and its WebView loads the call's URL. */
    private fun call(call: String): Pair<ActivityController<ElementCallActivity>, WebView> {
        screen.click(call)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(ElementCallActivity::class.java, intent).setup()
        val activity = controller.get()
        val webView = screen.flatten(activity.window.decorView).filterIsInstance<WebView>().single()
        repeat(200) { if (shadowOf(webView).lastLoadedUrl == null) Thread.sleep(10).also { screen.idle() } }
        return controller to webView
    }

    /** Posts the call web app's [action] through the WebView's message channel, as its script does, and waits for the reply. */
    private fun post(webView: WebView, action: String, id: String) {
        (shadowOf(webView).getJavascriptInterface("elementX") as ElementCallActivity.WidgetBridge)
            .postMessage("""{"api":"fromWidget","widgetId":"call","requestId":"$id","action":"$action","data":{}}""")
        repeat(200) { if (shadowOf(webView).lastEvaluatedJavascript?.contains(id) != true) Thread.sleep(10).also { screen.idle() } }
        assertEquals("""postMessage({"api":"fromWidget","widgetId":"call","requestId":"$id","action":"$action","data":{},"response":{}}, '*')""",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    private fun shows(text: String) = repeat(200) { if (text !in screen.text()) Thread.sleep(10).also { screen.idle() } }

    @Test
    fun `Random's video call opens the call screen with its URL, the web app's join marks the call ongoing on the home, and hangup closes the screen and ends it`() {
        details("Random")
        val (controller, webView) = call("Video call")
        val activity = controller.get()
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals("$callUrl?widgetId=call&roomId=!random:example.org&userId=@ann:example.org&intent=start_call&media=video", url)
        // What the WebView loads is the call web app, whose script posts join through the message channel.
        assertTrue(URL(url).readText().contains("send('io.element.join')"))
        post(webView, "io.element.join", "r1")
        // The room details, still open behind the call screen, offer to join the user's call.
        shows("Button \"Join video call\"")
        assertTrue(screen.text(), "Button \"Join video call\"" in screen.text())
        // Leaving the call screen (home) keeps the call in a small window, on a device that has picture in picture.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        repeat(2) { screen.back() }
        shows("Button \"Random Random call\"")
        assertTrue(screen.text(), "Button \"Random Random call\"" in screen.text())
        post(webView, "im.vector.hangup", "r2")
        repeat(200) { if (!activity.isFinishing) Thread.sleep(10).also { screen.idle() } }
        shows("Button \"Random Random\"\n")
        assertTrue(activity.isFinishing)
        assertTrue(screen.text(), "Random call" !in screen.text())
    }

    @Test
    fun `Random's details opened during the user's call offer to join it, and once it is hung up to start one`() {
        details("Random")
        val (_, webView) = call("Video call")
        post(webView, "io.element.join", "r1")
        repeat(2) { screen.back() }
        details("Random")
        shows("Button \"Join video call\"")
        post(webView, "im.vector.hangup", "r2")
        shows("Button \"Video call\"")
        assertTrue(screen.text(), "Button \"Video call\"" in screen.text())
    }

    @Test
    fun `General's ongoing call is joined, and an audio call says so in its URL`() {
        details("General")
        assertTrue(screen.text(), "Button \"Join video call\"" in screen.text() && "Button \"Join audio call\"" in screen.text())
        val (_, webView) = call("Join audio call")
        assertEquals("$callUrl?widgetId=call&roomId=!general:example.org&userId=@ann:example.org&intent=join_existing&media=audio", shadowOf(webView).lastLoadedUrl)
    }
}
