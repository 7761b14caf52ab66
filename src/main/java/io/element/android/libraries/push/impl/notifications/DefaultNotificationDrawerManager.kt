package io.element.android.libraries.push.impl.notifications

class DefaultNotificationDrawerManager(vararg val dependencies: Any?)
