package io.element.android.features.messages.impl.voicemessages.composer

import io.element.android.libraries.mediaplayer.api.MediaPlayer
import kotlinx.coroutines.flow.map

/** The player of the composer's recording over the room's media player (its first dependency), which knows the recording by its path. */
class VoiceMessageComposerPlayer(vararg val dependencies: Any?) {
    private val mediaPlayer = dependencies[0] as MediaPlayer

    /** Whether it plays the recording at [path]. */
    fun isPlaying(path: String) = mediaPlayer.state.map { it.mediaId == path && it.isPlaying }

    /** Plays the recording at [path], from where it paused, else from its start. */
    fun play(path: String) {
        val state = mediaPlayer.state.value
        if (state.mediaId != path || state.isEnded) mediaPlayer.setMedia(path, path)
        mediaPlayer.play()
    }

    fun pause() = mediaPlayer.pause()
}
