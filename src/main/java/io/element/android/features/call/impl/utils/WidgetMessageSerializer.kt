package io.element.android.features.call.impl.utils

import io.element.android.features.call.impl.data.WidgetMessage
import io.element.android.libraries.pushproviders.api.PushData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

class WidgetMessageSerializer(vararg val dependencies: Any?) {
    /** The direction (api) and action of a widget's message (JSON); null for a message of another action. */
    fun deserialize(message: String): WidgetMessage? = runCatching {
        val json = Json.parseToJsonElement(message).jsonObject
        WidgetMessage(
            Json.decodeFromJsonElement(WidgetMessage.Direction.serializer(), json.getValue("api")),
            Json.decodeFromJsonElement(WidgetMessage.Action.serializer(), json.getValue("action")),
        )
    }.getOrNull()

    /**
     * As the UnifiedPush push parser: reads a push that a Matrix push gateway forwarded ({"notification":{"event_id", "room_id",
     * "counts":{"unread"}}}) for the session that [clientSecret] names; null for one without an event.
     */
    fun parse(message: ByteArray, clientSecret: String): PushData? = runCatching {
        val notification = JSONObject(message.toString(Charsets.UTF_8)).getJSONObject("notification")
        PushData(notification.getString("event_id"), notification.optString("room_id"),
            notification.optJSONObject("counts")?.optInt("unread"), clientSecret)
    }.getOrNull()
}
