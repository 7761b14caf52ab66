package io.element.android.libraries.push.impl.notifications.factories.action

class MarkAsReadActionFactory(vararg val dependencies: Any?)
