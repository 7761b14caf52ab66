package io.element.android.libraries.push.impl.push

class DefaultOnNotifiableEventReceived(vararg val dependencies: Any?)
