package io.element.android.features.messages.impl.voicemessages.composer

/** The composer's voice message: the recorder's state and whether the composer says the microphone permission is missing; events go to [eventSink]. */
class VoiceMessageComposerState(val recorder: Recorder, val showPermissionRationale: Boolean, val eventSink: (VoiceMessageComposerEvent) -> Unit) {
    sealed interface Recorder {
        data object Idle : Recorder

        /** Recording, for [elapsed] ms so far. */
        data class Recording(val elapsed: Long) : Recorder

        /** The finished recording of [duration] ms, to play, delete or send. */
        data class Preview(val duration: Long, val isPlaying: Boolean) : Recorder
    }
}

enum class VoiceMessageComposerEvent { RecordStart, RecordStop, PlayPause, Delete, Send }
