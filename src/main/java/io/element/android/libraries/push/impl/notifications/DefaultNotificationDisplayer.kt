package io.element.android.libraries.push.impl.notifications

class DefaultNotificationDisplayer(vararg val dependencies: Any?)
