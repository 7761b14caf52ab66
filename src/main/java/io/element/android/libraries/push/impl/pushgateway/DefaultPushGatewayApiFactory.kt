package io.element.android.libraries.push.impl.pushgateway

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
}
