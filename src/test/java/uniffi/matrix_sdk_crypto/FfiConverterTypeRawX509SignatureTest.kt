/*
 * Lowers a RawX509Signature into a RustBuffer, checks its exact bytes and then frees the buffer.
 */
package uniffi.matrix_sdk_crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class FfiConverterTypeRawX509SignatureTest {
    @Test
    fun signatureIsLoweredByteExact() {
        val signature = RawX509Signature(byteArrayOf(1, 2, 3), "ab", X509SignatureScheme.ECDSA_P256_SHA256)
        val buffer = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(FfiConverterTypeRawX509Signature.INSTANCE, signature)
        // len is 17 while capacity is 21: 4 + 3 for the signature bytes, 4 + 2 for "ab", and 4 for
        // the scheme index 2.
        assertEquals(21L, buffer.capacity)
        val bytes = ByteArray(buffer.len.toInt()).also { buffer.asByteBuffer()!!.get(it) }
        assertArrayEquals(byteArrayOf(0, 0, 0, 3, 1, 2, 3, 0, 0, 0, 2, 0x61, 0x62, 0, 0, 0, 2), bytes)
        `RustBuffer$Companion`.`free$sdk_android_release`(buffer)
    }
}
