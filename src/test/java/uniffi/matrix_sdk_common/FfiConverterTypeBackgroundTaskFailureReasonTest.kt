/*
 * Reads each BackgroundTaskFailureReason variant from hand-built bytes. A 4-byte index picks the
 * variant, and strings are a 4-byte length followed by their bytes. Index 4 is unknown and throws
 * IllegalStateException.
 */
package uniffi.matrix_sdk_common

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class FfiConverterTypeBackgroundTaskFailureReasonTest {
    /**
     * ByteBuffer.wrap reads big-endian, so 0, 0, 0, 1 is the index 1.
     */
    private fun read(vararg bytes: Int) = FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.read(ByteBuffer.wrap(ByteArray(bytes.size) { bytes[it].toByte() }))

    @Test
    fun variantsAreRead() {
        // Panic is index 1, then a present flag 1, the 1-byte string "x", and 0 for the absent
        // backtrace.
        val panic = read(0, 0, 0, 1, 1, 0, 0, 0, 1, 0x78, 0) as `BackgroundTaskFailureReason$Panic`
        assertEquals("x", panic.message)
        assertNull(panic.backtrace)
        assertEquals("y", (read(0, 0, 0, 2, 0, 0, 0, 1, 0x79) as `BackgroundTaskFailureReason$Error`).error)
        // EarlyTermination carries no data and reads as the same singleton instance.
        assertSame(`BackgroundTaskFailureReason$EarlyTermination`.INSTANCE, read(0, 0, 0, 3))
        assertThrows(IllegalStateException::class.java) { read(0, 0, 0, 4) }
    }
}
