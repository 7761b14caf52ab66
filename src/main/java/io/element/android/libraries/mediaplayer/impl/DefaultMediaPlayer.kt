package io.element.android.libraries.mediaplayer.impl

import android.os.Handler
import android.os.Looper
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The media player over the device's [player]: it holds the audio focus while it plays (losing it pauses), and its state follows the
 * position every 100 ms on the main thread while it plays; the device's player is released when the session's [scope] ends.
 */
class DefaultMediaPlayer(private val player: SimplePlayer, scope: CoroutineScope, private val audioFocus: AudioFocus) : MediaPlayer {
    private val mutableState = MutableStateFlow(MediaPlayer.State(false, false, false, null, 0, null))
    override val state = mutableState.asStateFlow()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            update()
            if (player.isPlaying) handler.postDelayed(this, 100)
        }
    }

    init {
        player.onEnded = {
            audioFocus.releaseAudioFocus()
            handler.removeCallbacks(tick)
            update(isEnded = true)
        }
        scope.coroutineContext[Job]?.invokeOnCompletion { handler.post { player.release() } }
    }

    override fun setMedia(path: String, mediaId: String) {
        pause()
        player.setMedia(path)
        mutableState.value = MediaPlayer.State(true, false, false, mediaId, 0, player.duration)
    }

    override fun play() {
        audioFocus.requestAudioFocus { pause() }
        player.play()
        handler.removeCallbacks(tick)
        tick.run()
    }

    override fun pause() {
        if (player.isPlaying) player.pause()
        audioFocus.releaseAudioFocus()
        update()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
        update()
    }

    private fun update(isEnded: Boolean = false) {
        val current = mutableState.value
        if (!current.isReady) return
        mutableState.value = current.copy(isPlaying = player.isPlaying, isEnded = isEnded, currentPosition = if (isEnded) player.duration else player.currentPosition)
    }
}
