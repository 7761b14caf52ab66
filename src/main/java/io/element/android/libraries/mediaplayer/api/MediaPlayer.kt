package io.element.android.libraries.mediaplayer.api

import kotlinx.coroutines.flow.StateFlow

/** Plays a room's media, one file at a time; the room graph gives its default player as one. */
interface MediaPlayer {
    /** What it plays now: the media (by its id) once set, whether it is ready, plays or has ended, its position and duration in ms. */
    data class State(val isReady: Boolean, val isPlaying: Boolean, val isEnded: Boolean, val mediaId: String?, val currentPosition: Long, val duration: Long?)

    val state: StateFlow<State>

    /** Makes the file at [path] the media, known as [mediaId], from its start (what played before stops). */
    fun setMedia(path: String, mediaId: String)

    fun play()

    fun pause()

    fun seekTo(positionMs: Long)
}
