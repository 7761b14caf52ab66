package io.element.android.x

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import org.example.distributor.RegisterReceiver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The way a homeserver's pushes reach the app: the push gateway's stand-in (on 127.0.0.1, stopping by itself after 20 requests
 * or 60 seconds), set as the app's push gateway, and the distributor's stand-in, installed as the app org.example.distributor.
 * [stop] takes both down.
 */
class Pushes {
    private val app = RuntimeEnvironment.getApplication()
    private val gateway = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/pushgateway/PushGateway.java", "0", "20", "60")
        .redirectErrorStream(true).start()
    private val notifyUrl = "http://127.0.0.1:${gateway.inputStream.bufferedReader().readLine()}/_matrix/push/v1/notify"

    /** The endpoint that the signed-in session registered with the distributor: its pusher's push key. */
    lateinit var endpoint: String

    init {
        System.setProperty("epochat.push_gateway_url", notifyUrl)
        val distributor = ComponentName("org.example.distributor", RegisterReceiver::class.java.name)
        val register = IntentFilter("org.unifiedpush.android.distributor.REGISTER").apply { addAction("org.unifiedpush.android.distributor.UNREGISTER") }
        shadowOf(app.packageManager).apply { addReceiverIfNotPresent(distributor); addIntentFilterForReceiver(distributor, register) }
        app.registerReceiver(RegisterReceiver(), register, Context.RECEIVER_EXPORTED)
    }

    /** Signs Ann in, and waits until her session has registered with the distributor. */
    fun signIn(): AppScreen = registered(AppScreen().apply { signIn() })

    /** Waits until Ann's session, shown on [screen], has registered with the distributor. */
    fun registered(screen: AppScreen): AppScreen {
        val store = app.getSharedPreferences("push_store_@ann:example.org", Context.MODE_PRIVATE)
        repeat(1000) { if (store.getString("push_provider_name", null) == null) Thread.sleep(10).also { screen.idle() } }
        endpoint = shadowOf(app).broadcastIntents.last { it.action == "org.unifiedpush.android.connector.NEW_ENDPOINT" }.getStringExtra("endpoint")!!
        return screen
    }

    /** Asks the gateway, as the homeserver does, to push [eventId] of [roomId] to the session's device; its answer. */
    fun notify(eventId: String, roomId: String = "!roses:example.org"): String =
        (URL(notifyUrl).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"notification":{"event_id":"$eventId","room_id":"$roomId","devices":[{"app_id":"${app.packageName}","pushkey":"$endpoint"}]}}""".toByteArray()) }
            inputStream.bufferedReader().readText()
        }

    fun stop() {
        System.clearProperty("epochat.push_gateway_url")
        RegisterReceiver.stop()
        gateway.destroy()
    }
}
