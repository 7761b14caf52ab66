package io.element.android.libraries.voiceplayer.impl

class DefaultVoiceMessagePresenterFactory(vararg val dependencies: Any?)
