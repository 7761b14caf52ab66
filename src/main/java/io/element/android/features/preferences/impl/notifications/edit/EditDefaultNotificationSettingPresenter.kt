package io.element.android.features.preferences.impl.notifications.edit

class EditDefaultNotificationSettingPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [EditDefaultNotificationSettingPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
