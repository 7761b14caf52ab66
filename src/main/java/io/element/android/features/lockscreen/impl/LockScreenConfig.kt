package io.element.android.features.lockscreen.impl

class LockScreenConfig(vararg val dependencies: Any?)
