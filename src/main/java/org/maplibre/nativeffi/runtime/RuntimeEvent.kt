/*
 * Holds one runtime event as an immutable value with field-by-field equality. equals and hashCode
 * cover the same eight fields, so equal events hash alike and work as map or set keys, and
 * toString prints every field.
 */
package org.maplibre.nativeffi.runtime

import org.maplibre.nativeffi.map.MapHandle
import org.gallarel.rustcomponents.sdk.TimelineFocus

/**
 * Stable snapshot data carried by one runtime event.
 */
class RuntimeEvent(
    @JvmField val type: Int,
    @JvmField val sourceType: Int,
    @JvmField val sourceId: Long,
    @JvmField val runtimeSource: RuntimeHandle?,
    @JvmField val mapSource: MapHandle?,
    @JvmField val code: Int,
    @JvmField val payload: RuntimeEventPayload,
    @JvmField val message: String,
) {
    /**
     * The identity check returns early; otherwise handles, payload and message are compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is RuntimeEvent &&
                    type == other.type &&
                    sourceType == other.sourceType &&
                    sourceId == other.sourceId &&
                    runtimeSource == other.runtimeSource &&
                    mapSource == other.mapSource &&
                    code == other.code &&
                    payload == other.payload &&
                    message == other.message
            )

    /**
     * Standard 31-multiplier fold in the same field order as equals; overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourceId.hashCode()
        // An absent runtime or map source contributes 0.
        result = 31 * result + (runtimeSource?.hashCode() ?: 0)
        result = 31 * result + (mapSource?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * type is formatted by TimelineFocus.toString_impl, while sourceType is printed as its raw
     * number inside a RuntimeEventSourceType label.
     */
    override fun toString(): String =
        "RuntimeEvent(type=${TimelineFocus.toString_impl(type)}" +
            ", sourceType=RuntimeEventSourceType(nativeValue=$sourceType)" +
            ", sourceId=$sourceId, runtimeSource=$runtimeSource, mapSource=$mapSource" +
            ", code=$code, payload=$payload, message=$message)"
}
