/*
 * Binds the crypto component's native buffer functions through JNA and supplies converters for the
 * CollectStrategy and DecryptionSettings records. Both converters reuse FfiConverterEmptyRecord.
 * It sizes every value at zero bytes and writes nothing, so lowering either record carries no
 * field data, whatever the object holds.
 */
package uniffi.matrix_sdk_crypto

import com.sun.jna.Native
import java.nio.ByteBuffer

// The matrix_sdk_crypto component: its native functions, call status and the crypto settings types.

class UniffiRustCallStatus : org.gallarel.rustcomponents.sdk.UniffiRustCallStatus()

object UniffiLib {
    init {
        // Registration runs once, on the object's first use, and the alloc and free functions
        // depend on it.
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_crypto"))
    }

    external fun ffi_matrix_sdk_crypto_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_crypto_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}

/**
 * Delegates to the shared findLibraryName so that this component resolves its library name like
 * the others.
 */
internal fun findLibraryName(componentName: String): String = org.gallarel.rustcomponents.sdk.findLibraryName(componentName)

enum class X509SignatureScheme { RSA_PKCS1_SHA256, ECDSA_P256_SHA256 }

class CollectStrategy

class DecryptionSettings

// Records without fields the bindings read travel as empty buffers.
open class FfiConverterEmptyRecord<T> : FfiConverterRustBuffer<T> {
    /**
     * Zero matches write, which puts no bytes into the buffer.
     */
    override fun allocationSize_I7RO_PI(value: T): Long = 0L

    override fun write(value: T, buffer: ByteBuffer) {}

    /**
     * Delegates lowering to the interface's default implementation and passes this converter.
     */
    fun lowerIntoRustBuffer(value: T): RustBuffer.ByValue = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(this, value)
}

/**
 * A subclass that sets only the type parameter is enough, because an empty record needs no
 * per-type code.
 */
object FfiConverterTypeCollectStrategy : FfiConverterEmptyRecord<CollectStrategy>()

object FfiConverterTypeDecryptionSettings : FfiConverterEmptyRecord<DecryptionSettings>()
