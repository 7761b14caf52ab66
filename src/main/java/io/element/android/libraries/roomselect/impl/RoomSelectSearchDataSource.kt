package io.element.android.libraries.roomselect.impl

class RoomSelectSearchDataSource(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomSelectSearchDataSource]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
