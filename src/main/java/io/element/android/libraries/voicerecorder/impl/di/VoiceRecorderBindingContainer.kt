package io.element.android.libraries.voicerecorder.impl.di

import io.element.android.libraries.di.MergedMetroFactory

/** Bindings of the voice recorder. */
class VoiceRecorderBindingContainer {
    /** Metro factory of the recorder's configuration; its int selects the audio's (0) or the voice file's (1). */
    class ProvidesAudioConfigMetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = if (classId == 0) AudioConfig(48_000, 24_000) else VoiceFileConfig("voice_recordings", "ogg", "audio/ogg")
    }
}

/** The recording's audio: its sample rate (Hz, one the Opus encoder takes) and the encoder's bit rate (bit/s). */
data class AudioConfig(val sampleRate: Int, val bitRate: Int)

/** The recordings' files: their folder in the cache, extension and media type. */
data class VoiceFileConfig(val cacheSubdir: String, val fileExt: String, val mimeType: String)
