/*
 * Decodes a background-task failure reason from a big-endian buffer. A 4-byte tag picks the
 * variant: 1 is a panic with two optional strings, 2 is an error with one required string, and 3
 * is the early-termination singleton. Each string is a 4-byte byte count followed by that many
 * UTF-8 bytes. An optional string is preceded by a one-byte flag.
 */
package uniffi.matrix_sdk_common;

import java.nio.ByteBuffer;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.text.Charsets;

public final class FfiConverterTypeBackgroundTaskFailureReason {
    public static final FfiConverterTypeBackgroundTaskFailureReason INSTANCE = new FfiConverterTypeBackgroundTaskFailureReason();

    public final Object read(ByteBuffer byteBuffer) {
        String str = null;
        int i = byteBuffer.getInt();
        if (i == 1) {
            String readString;
            // A zero flag means the string is absent and no length follows. Otherwise, for
            // example, flag 01 then length 00 00 00 03 then three bytes reads a three-byte string.
            if (byteBuffer.get() == 0) {
                readString = null;
            } else {
                byte[] bytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(bytes);
                readString = new String(bytes, Charsets.UTF_8);
            }
            if (byteBuffer.get() != 0) {
                byte[] bytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(bytes);
                str = new String(bytes, Charsets.UTF_8);
            }
            return new BackgroundTaskFailureReason$Panic(readString, str);
        } else if (i == 2) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            return new BackgroundTaskFailureReason$Error(new String(bytes, Charsets.UTF_8));
        } else {
            if (i == 3) {
                return BackgroundTaskFailureReason$EarlyTermination.INSTANCE;
            }
            // Any tag other than 1, 2 or 3 reaches this helper with the message.
            Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
            return null;
        }
    }
}
