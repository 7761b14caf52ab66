package io.element.android.libraries.roomselect.impl

class RoomSelectPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomSelectPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
