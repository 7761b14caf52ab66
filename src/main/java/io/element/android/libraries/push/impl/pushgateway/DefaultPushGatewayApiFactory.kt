package io.element.android.libraries.push.impl.pushgateway

import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Reaches Matrix push gateways (over the HTTP client's factory). */
class DefaultPushGatewayApiFactory(vararg val dependencies: Any?) {
    /** The kind of gateway that [url] says it is through UnifiedPush's discovery (a GET of the notify URL): "matrix" for a Matrix one. */
    fun discover(url: String): String? = (URL(url).openConnection() as HttpURLConnection).run {
        connectTimeout = 10_000
        readTimeout = 10_000
        try {
            JSONObject(inputStream.bufferedReader().readText()).optJSONObject("unifiedpush")?.optString("gateway")
        } finally {
            disconnect()
        }
    }

    /**
     * Asks the Matrix push gateway at [url] (its notify URL) to push [eventId]'s notification to the device of [pushKey]; fails
     * when the gateway can't be reached or rejects the push key.
     */
    fun notify(url: String, pushKey: String, eventId: String) = (URL(url).openConnection() as HttpURLConnection).run {
        connectTimeout = 10_000
        readTimeout = 10_000
        try {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            val device = JSONObject().put("pushkey", pushKey).put("data", JSONObject())
            outputStream.use { it.write(JSONObject().put("notification", JSONObject().put("event_id", eventId).put("devices", JSONArray().put(device))).toString().toByteArray()) }
            val rejected = JSONObject(inputStream.bufferedReader().readText()).optJSONArray("rejected")
            check((0 until (rejected?.length() ?: 0)).none { rejected!!.getString(it) == pushKey }) { "The push gateway rejected the push key" }
        } finally {
            disconnect()
        }
    }
}
