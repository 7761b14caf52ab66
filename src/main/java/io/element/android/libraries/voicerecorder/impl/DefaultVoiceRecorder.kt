package io.element.android.libraries.voicerecorder.impl

class DefaultVoiceRecorder(vararg val dependencies: Any?)
