package io.element.android.features.lockscreen.impl

class DefaultLockScreenService(vararg val dependencies: Any?)
