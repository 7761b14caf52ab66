package io.element.android.features.roomdetails.impl.notificationsettings

class RoomNotificationSettingsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomNotificationSettingsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
