/*
 * Declares the content scanner component's JNA call status struct and binds its native buffer free
 * function. FieldOrder fixes the struct layout as code, then error_buf, which JNA needs in order
 * to map it to native memory. The three predicates each compare the code byte with one value.
 */
package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Native
import com.sun.jna.Structure

// The matrix_sdk_contentscanner component: its call status and native functions.

@Structure.FieldOrder("code", "error_buf")
internal class UniffiRustCallStatus : Structure() {
    /**
     * Starts at 0, so a status that no native call has filled reads as success.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = code == 0.toByte()
    fun isError(): Boolean = code == 1.toByte()
    /**
     * A code outside 0 to 2 makes all three predicates return false.
     */
    fun isPanic(): Boolean = code == 2.toByte()
}

internal object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_contentscanner"))
    }

    external fun ffi_matrix_sdk_contentscanner_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}

/**
 * Delegates to the shared findLibraryName, so each component resolves its library name the same
 * way.
 */
internal fun findLibraryName(componentName: String): String = org.gallarel.rustcomponents.sdk.findLibraryName(componentName)
