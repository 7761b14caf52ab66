package io.element.android.features.lockscreen.impl.storage

class PreferencesLockScreenStore(vararg val dependencies: Any?)
