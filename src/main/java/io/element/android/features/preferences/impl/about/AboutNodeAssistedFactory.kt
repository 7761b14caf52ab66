package io.element.android.features.preferences.impl.about

class AboutNodeAssistedFactory(vararg val dependencies: Any?)
