package io.element.android.features.createroom.impl.configureroom

class ConfigureRoomPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ConfigureRoomPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
