package io.element.android.features.lockscreen.impl.pin

class DefaultPinCodeManager(vararg val dependencies: Any?)
