/*
 * Mirrors the native buffer struct as a JNA Structure, whose fields capacity, len and data follow
 * the native layout in the order FieldOrder gives. The companion's free hands a buffer back to the
 * native library and then checks the call status. Success returns at once, an error frees the
 * error buffer and throws, a panic decodes any UTF-8 message and throws, and any other status code
 * also throws.
 */
package uniffi.matrix_sdk_contentscanner

import com.google.zxing.WriterException
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import kotlin.text.Charsets

/**
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    @JvmField internal var capacity: Long = 0
    @JvmField internal var len: Long = 0
    @JvmField internal var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * This is null when data is null; otherwise it covers len bytes from the start of the native
     * memory, so it has to be read before that memory is freed.
     */
    internal fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)

    companion object {
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_contentscanner_rustbuffer_free(buf, status)
            if (status.isSuccess()) {
                return
            }
            if (status.isError()) {
                free(status.error_buf)
                throw WriterException("Unexpected CALL_ERROR")
            }
            if (status.isPanic()) {
                // A panic may carry its message as a UTF-8 string in error_buf.
                if (status.error_buf.len > 0) {
                    val errorBuf = status.error_buf
                    val message = try {
                        val bytes = ByteArray(errorBuf.len.toInt())
                        val buffer: ByteBuffer = errorBuf.asByteBuffer()!!
                        buffer.get(bytes)
                        String(bytes, Charsets.UTF_8)
                    } finally {
                        free(errorBuf)
                    }
                    throw WriterException(message)
                } else {
                    throw WriterException("Rust panic")
                }
            }
            throw WriterException("Unknown rust call status: ${status.code}")
        }
    }
}
