package io.element.android.libraries.push.impl.notifications

class DefaultNotifiableEventResolver(vararg val dependencies: Any?)
