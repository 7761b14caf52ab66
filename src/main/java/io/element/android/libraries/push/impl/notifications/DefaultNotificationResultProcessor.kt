package io.element.android.libraries.push.impl.notifications

class DefaultNotificationResultProcessor(vararg val dependencies: Any?)
