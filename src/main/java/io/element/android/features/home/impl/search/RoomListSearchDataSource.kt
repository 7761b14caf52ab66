package io.element.android.features.home.impl.search

class RoomListSearchDataSource(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomListSearchDataSource]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
