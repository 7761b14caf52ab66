package io.element.android.features.roomdetails.impl

class RoomDetailsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomDetailsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
