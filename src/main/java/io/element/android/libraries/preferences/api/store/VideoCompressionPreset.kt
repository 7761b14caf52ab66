package io.element.android.libraries.preferences.api.store

class VideoCompressionPreset(vararg val dependencies: Any?)
