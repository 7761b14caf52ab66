package io.element.android.libraries.push.impl.pushgateway

import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Reaches Matrix push gateways (over the HTTP client's factory). */
class DefaultPushGatewayApiFactory(vararg val dependencies: Any?) {
    /** The JSON answer of the gateway at [url] to a GET, or to a POST of [body]. */
    private fun call(url: String, body: JSONObject? = null): JSONObject = (URL(url).openConnection() as HttpURLConnection).run {
        connectTimeout = 10_000
        readTimeout = 10_000
        try {
            if (body != null) {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toString().toByteArray()) }
            }
            JSONObject(inputStream.bufferedReader().readText())
        } finally {
            disconnect()
        }
    }

    /** The kind of gateway that [url] says it is through UnifiedPush's discovery (a GET of the notify URL): "matrix" for a Matrix one. */
    fun discover(url: String): String? = call(url).optJSONObject("unifiedpush")?.optString("gateway")

    /**
     * Asks the Matrix push gateway at [url] (its notify URL) to push [eventId]'s notification to the device of [pushKey], the
     * pusher of [appId]; fails when the gateway can't be reached or rejects the push key.
     */
    fun notify(url: String, appId: String, pushKey: String, eventId: String) {
        val device = JSONObject().put("app_id", appId).put("pushkey", pushKey).put("data", JSONObject())
        val rejected = call(url, JSONObject().put("notification", JSONObject().put("event_id", eventId).put("devices", JSONArray().put(device)))).optJSONArray("rejected")
        check(rejected == null || (0 until rejected.length()).none { rejected.getString(it) == pushKey }) { "The push gateway rejected the push key" }
    }
}
