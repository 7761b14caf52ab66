package io.element.android.libraries.audio.api

class AudioFocus(vararg val dependencies: Any?)
