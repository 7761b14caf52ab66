/*
 * Loading space room list pagination state with no data. The private constructor leaves the shared
 * INSTANCE as the only object.
 */
package uniffi.matrix_sdk_ui;

public final class SpaceRoomListPaginationState$Loading {
    public static final SpaceRoomListPaginationState$Loading INSTANCE = new SpaceRoomListPaginationState$Loading();

    private SpaceRoomListPaginationState$Loading() {
    }
}
