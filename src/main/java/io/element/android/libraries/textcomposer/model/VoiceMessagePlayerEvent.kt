package io.element.android.libraries.textcomposer.model

/** An event of the composer's voice message player. */
sealed interface VoiceMessagePlayerEvent {
    /** Moves playback to [position], a fraction of the message from 0 to 1. */
    data class Seek(val position: Float) : VoiceMessagePlayerEvent
}
