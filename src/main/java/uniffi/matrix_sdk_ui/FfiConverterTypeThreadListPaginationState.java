/*
 * Turns buffered bytes into a thread list pagination state. A leading 4-byte tag chooses Idle (1,
 * followed by a one-byte flag) or the Loading singleton (2). liftFromRustBuffer defers to the
 * shared default, passing this converter.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

public final class FfiConverterTypeThreadListPaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeThreadListPaginationState INSTANCE = new FfiConverterTypeThreadListPaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt();
        if (index != 1) {
            if (index != 2) {
                // Any tag that is neither 1 nor 2 ends up here.
                Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                return null;
            }
            return ThreadListPaginationState$Loading.INSTANCE;
        } else {
            byte flag = buffer.get();
            boolean hasMoreResults;
            // The flag is tested against zero only, so 0x01 and 0xFF both mean true.
            if ((flag == 0)) {
                hasMoreResults = false;
            } else {
                hasMoreResults = true;
            }

            return new ThreadListPaginationState$Idle(hasMoreResults);
        }
    }
}
