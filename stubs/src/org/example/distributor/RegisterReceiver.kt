// Stand-in for a UnifiedPush distributor app (package org.example.distributor), the device's push service, which the tests install
// beside the app under Robolectric: REGISTER gets the app NEW_ENDPOINT, an endpoint URL on 127.0.0.1 that the distributor serves
// (/up/<token>), and each POST to it reaches the app as MESSAGE; UNREGISTER gets it UNREGISTERED. stop() takes the endpoints down.
package org.example.distributor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class RegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val token = intent.getStringExtra("token") ?: return
        when (intent.action) {
            "org.unifiedpush.android.distributor.REGISTER" -> {
                val application = intent.getStringExtra("application") ?: return
                apps[token] = application
                val endpoint = "http://127.0.0.1:${server(context.applicationContext).address.port}/up/$token"
                context.sendBroadcast(Intent("org.unifiedpush.android.connector.NEW_ENDPOINT").setPackage(application).putExtra("token", token).putExtra("endpoint", endpoint))
            }
            "org.unifiedpush.android.distributor.UNREGISTER" -> apps.remove(token)?.let {
                context.sendBroadcast(Intent("org.unifiedpush.android.connector.UNREGISTERED").setPackage(it).putExtra("token", token))
            }
        }
    }

    companion object {
        /** The app registered under each token. */
        private val apps = ConcurrentHashMap<String, String>()
        private var server: HttpServer? = null

        /** The endpoints' server: a POST to a registered token's endpoint is handed to its app, on the main thread, as MESSAGE. */
        @Synchronized
        private fun server(context: Context): HttpServer = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/up/") { exchange ->
                val token = exchange.requestURI.path.removePrefix("/up/")
                val application = apps[token]
                if (exchange.requestMethod != "POST" || application == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    val message = exchange.requestBody.readBytes()
                    Handler(Looper.getMainLooper()).post {
                        context.sendBroadcast(Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(application).putExtra("token", token).putExtra("bytesMessage", message))
                    }
                    exchange.sendResponseHeaders(202, -1)
                }
                exchange.close()
            }
            start()
            server = this
        }

        /** Takes the endpoints down, as when the distributor is gone: a POST to them is refused. */
        @Synchronized
        fun stop() {
            server?.stop(0)
            server = null
        }
    }
}
