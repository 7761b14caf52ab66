package io.element.android.libraries.push.impl.notifications

class DefaultCallNotificationEventResolver(vararg val dependencies: Any?)
