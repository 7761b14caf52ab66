package io.element.android.libraries.voicerecorder.impl.di

import io.element.android.libraries.di.MergedMetroFactory

/** Bindings of the voice recorder. */
class VoiceRecorderBindingContainer {
    /** Metro factory of the recorder's configuration; its int selects audio (0) or voice file (1). */
    class ProvidesAudioConfigMetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = classId
    }
}
