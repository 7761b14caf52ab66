/*
 * Reads a space room list pagination state. Tag 1 is Idle and consumes one more byte as its flag,
 * tag 2 is the Loading singleton, and other tags go to an error helper. Lifting goes through the
 * shared default implementation with this converter.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

public final class FfiConverterTypeSpaceRoomListPaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSpaceRoomListPaginationState INSTANCE = new FfiConverterTypeSpaceRoomListPaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int index = buffer.getInt();
        if (index != 1) {
            if (index != 2) {
                // Reached for every tag except 1 and 2.
                Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                return null;
            }
            return SpaceRoomListPaginationState$Loading.INSTANCE;
        } else {
            byte flag = buffer.get();
            boolean hasMoreResults;
            // A zero byte yields false and every nonzero byte yields true.
            if ((flag == 0)) {
                hasMoreResults = false;
            } else {
                hasMoreResults = true;
            }

            return new SpaceRoomListPaginationState$Idle(hasMoreResults);
        }
    }
}
