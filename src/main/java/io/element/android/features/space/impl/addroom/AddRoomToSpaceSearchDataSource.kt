package io.element.android.features.space.impl.addroom

class AddRoomToSpaceSearchDataSource(vararg val dependencies: Any?) {
    /** Assisted factory of [AddRoomToSpaceSearchDataSource]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
