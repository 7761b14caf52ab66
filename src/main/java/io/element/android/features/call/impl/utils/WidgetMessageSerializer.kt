package io.element.android.features.call.impl.utils

import io.element.android.features.call.impl.data.WidgetMessage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class WidgetMessageSerializer(vararg val dependencies: Any?) {
    /** The direction (api) and action of a widget's message (JSON); null for a message of another action. */
    fun deserialize(message: String): WidgetMessage? = runCatching {
        val json = Json.parseToJsonElement(message).jsonObject
        WidgetMessage(
            Json.decodeFromJsonElement(WidgetMessage.Direction.serializer(), json.getValue("api")),
            Json.decodeFromJsonElement(WidgetMessage.Action.serializer(), json.getValue("action")),
        )
    }.getOrNull()
}
