/*
 * Binds the base component's native buffer functions through JNA and converts the DM room
 * definition enum. When UniffiLib is first used, it registers its external functions against the
 * library found by name. The converter writes each enum value as one four-byte int.
 */
package uniffi.matrix_sdk_base

import com.sun.jna.Native
import java.nio.ByteBuffer

// The matrix_sdk_base component: its native functions, call status and the DM room definition.

class UniffiRustCallStatus : org.gallarel.rustcomponents.sdk.UniffiRustCallStatus()

object UniffiLib {
    init {
        // The alloc and free calls below work only after this registration has run.
        Native.register(UniffiLib::class.java, org.gallarel.rustcomponents.sdk.findLibraryName("matrix_sdk_base"))
    }

    external fun ffi_matrix_sdk_base_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_base_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}

enum class DmRoomDefinition { TWO_MEMBERS }

object FfiConverterTypeDmRoomDefinition : FfiConverterRustBuffer<DmRoomDefinition> {
    /**
     * Always four bytes, the size of the single int that write puts.
     */
    override fun allocationSize_I7RO_PI(value: DmRoomDefinition): Long = 4L

    override fun write(value: DmRoomDefinition, buffer: ByteBuffer) {
        // Tags start at 1, not 0: TWO_MEMBERS has ordinal 0 and is written as 1.
        buffer.putInt(value.ordinal + 1)
    }

    /**
     * Delegates lowering to the interface's default implementation and passes this converter.
     */
    fun lowerIntoRustBuffer(value: DmRoomDefinition): RustBuffer.ByValue = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(this, value)
}
