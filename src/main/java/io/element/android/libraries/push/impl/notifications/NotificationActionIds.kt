package io.element.android.libraries.push.impl.notifications

class NotificationActionIds(vararg val dependencies: Any?)
