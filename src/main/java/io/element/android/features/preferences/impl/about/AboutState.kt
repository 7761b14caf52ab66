package io.element.android.features.preferences.impl.about

class AboutState(vararg val dependencies: Any?)
