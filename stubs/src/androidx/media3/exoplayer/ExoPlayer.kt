// Stand-in for media3's ExoPlayer (not served here): the player controls that the app calls; the player engine is not rebuilt.
package androidx.media3.exoplayer

interface ExoPlayer {
    /** The media's length in milliseconds. */
    val duration: Long
    val isPlaying: Boolean

    fun play()

    fun seekTo(positionMs: Long)
}
