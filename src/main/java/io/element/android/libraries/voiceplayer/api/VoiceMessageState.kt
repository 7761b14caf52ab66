package io.element.android.libraries.voiceplayer.api

class VoiceMessageState(vararg val dependencies: Any?)
