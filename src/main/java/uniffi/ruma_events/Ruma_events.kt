/*
 * Supplies the ruma_events component's buffer type and the converters that carry event types
 * across the native boundary. PrivateString owns a native handle, and a cleaner frees that handle
 * once the object is collected. The TimelineEventType converter writes an int tag, followed by a
 * cloned handle for a custom type. The message-like and state event type converters pass their
 * wrapped string to the shared string converter.
 */
package uniffi.ruma_events

import com.sun.jna.Structure
import java.nio.ByteBuffer
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.uniffiRustCall

// The ruma_events component: its buffer and status types, event types and their converters.

internal typealias UniffiCleaner = org.gallarel.rustcomponents.sdk.UniffiCleaner

internal typealias UniffiRustCallStatus = org.gallarel.rustcomponents.sdk.UniffiRustCallStatus

open class RustBuffer : org.gallarel.rustcomponents.sdk.RustBuffer() {
    class ByValue : RustBuffer(), Structure.ByValue
}

internal fun findLibraryName(componentName: String): String = org.gallarel.rustcomponents.sdk.findLibraryName(componentName)

// A string held by the native side; the handle is freed when this object is collected.
class PrivateString(val handle: Long) {
    init {
        // Registering in init schedules the native free for every PrivateString this constructor
        // builds. uniffiRustCall supplies the call status as it.
        UniffiLib.CLEANER.register(this) { uniffiRustCall { UniffiLib.uniffi_ruma_events_fn_free_privatestring(handle, it) } }
    }

    // Returns a new native handle from a clone call, and this object keeps its own handle for the
    // cleaner to free.
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_ruma_events_fn_clone_privatestring(handle, it) }
}

data class MessageLikeEventType(val value: String)

data class StateEventType(val value: String)

object FfiConverterTypeTimelineEventType {
    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: TimelineEventType): Long = if (value is `TimelineEventType$Custom`) 12L else 4L

    @JvmStatic
    fun write(value: TimelineEventType, buffer: ByteBuffer) {
        // The tag goes first, ahead of any handle.
        buffer.putInt(value.tag)
        // Writes a cloned handle rather than handle itself, so the value sent and this object's
        // cleaner each use a handle of their own.
        if (value is `TimelineEventType$Custom`) buffer.putLong(value.value.uniffiCloneHandle())
    }
}

object FfiConverterTypeMessageLikeEventType {
    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: MessageLikeEventType): Long = FfiConverterString.allocationSize_I7RO_PI(value.value)

    @JvmStatic
    fun read(buffer: ByteBuffer) = MessageLikeEventType(FfiConverterString.read(buffer))

    @JvmStatic
    fun write(value: MessageLikeEventType, buffer: ByteBuffer) = FfiConverterString.write(value.value, buffer)
}

object FfiConverterTypeStateEventType {
    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: StateEventType): Long = FfiConverterString.allocationSize_I7RO_PI(value.value)

    @JvmStatic
    fun read(buffer: ByteBuffer) = StateEventType(FfiConverterString.read(buffer))

    @JvmStatic
    fun write(value: StateEventType, buffer: ByteBuffer) = FfiConverterString.write(value.value, buffer)
}
