/*
 * Decodes a search pagination state. A 4-byte tag of 1 gives Idle, built from a following one-byte
 * flag, and 2 gives the Loading singleton. liftFromRustBuffer passes the buffer and this converter
 * to the shared default implementation.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

public final class FfiConverterTypeSearchServicePaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSearchServicePaginationState INSTANCE = new FfiConverterTypeSearchServicePaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt();
        if (index != 1) {
            if (index != 2) {
                // Tags other than 1 and 2 reach this helper with the message.
                Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                return null;
            }
            return SearchServicePaginationState$Loading.INSTANCE;
        } else {
            byte flag = buffer.get();
            boolean hasMoreResults;
            // Only a zero byte means false; any other value, for example 0x02, gives true.
            if ((flag == 0)) {
                hasMoreResults = false;
            } else {
                hasMoreResults = true;
            }

            return new SearchServicePaginationState$Idle(hasMoreResults);
        }
    }
}
