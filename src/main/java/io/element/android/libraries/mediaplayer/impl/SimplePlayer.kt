package io.element.android.libraries.mediaplayer.impl

/** The device's player (Android's MediaPlayer) of one file at a time; [onEnded] runs when it has played to the end. */
class SimplePlayer(vararg val dependencies: Any?) {
    private val player = android.media.MediaPlayer().apply { setOnCompletionListener { onEnded() } }
    var onEnded: () -> Unit = {}
    val isPlaying: Boolean get() = player.isPlaying
    val currentPosition: Long get() = player.currentPosition.toLong()
    val duration: Long get() = player.duration.toLong()

    fun setMedia(path: String) {
        player.reset()
        player.setDataSource(path)
        player.prepare()
    }

    fun play() = player.start()

    fun pause() = player.pause()

    fun seekTo(positionMs: Long) = player.seekTo(positionMs.toInt())

    fun release() = player.release()
}
