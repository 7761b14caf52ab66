/*
 * Declares the ui component's buffer type and binds its native buffer free function through JNA,
 * finding the library through the shared name lookup.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Native
import com.sun.jna.Structure
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus

// The matrix_sdk_ui component: its buffer type, native functions and timeline filter types.

open class RustBuffer : org.gallarel.rustcomponents.sdk.RustBuffer() {
    /**
     * ByValue makes JNA pass the buffer struct itself rather than a pointer, which matches the
     * free function's parameter type.
     */
    class ByValue : RustBuffer(), Structure.ByValue
}

object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_ui"))
    }

    external fun ffi_matrix_sdk_ui_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}

internal fun findLibraryName(componentName: String): String = org.gallarel.rustcomponents.sdk.findLibraryName(componentName)

/**
 * TimelineEventCondition$MembershipChange holds one of these values.
 */
enum class MembershipChangeFilter { JOINED, LEFT, INVITED, BANNED, KICKED }
