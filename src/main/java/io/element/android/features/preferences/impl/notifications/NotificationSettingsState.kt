package io.element.android.features.preferences.impl.notifications

class NotificationSettingsState(vararg val dependencies: Any?)
