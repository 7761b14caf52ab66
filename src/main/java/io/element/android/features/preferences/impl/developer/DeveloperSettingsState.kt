package io.element.android.features.preferences.impl.developer

class DeveloperSettingsState(vararg val dependencies: Any?)
