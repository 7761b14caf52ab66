package io.element.android.features.preferences.impl.account

class PreferencesAccountState(vararg val dependencies: Any?)
