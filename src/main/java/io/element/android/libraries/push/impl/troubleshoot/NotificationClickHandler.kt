package io.element.android.libraries.push.impl.troubleshoot

class NotificationClickHandler(vararg val dependencies: Any?)
