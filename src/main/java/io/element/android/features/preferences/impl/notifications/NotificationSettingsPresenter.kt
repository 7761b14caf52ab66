package io.element.android.features.preferences.impl.notifications

class NotificationSettingsPresenter(vararg val dependencies: Any?)
