package io.element.android.libraries.voiceplayer.api

/** A voice message's player as its view shows it: its button, the part played (0 to 1), the time shown; its events go to [eventSink]. */
class VoiceMessageState(val button: Button, val progress: Float, val time: String, val eventSink: (VoiceMessageEvent) -> Unit) {
    enum class Button { Play, Pause, Retry }
}

sealed interface VoiceMessageEvent {
    /** Plays the message (after fetching its file, the first time), or pauses it while it plays. */
    data object PlayPause : VoiceMessageEvent
}
