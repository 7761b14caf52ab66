package io.element.android.libraries.voiceplayer.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.libraries.voiceplayer.api.VoiceMessageEvent
import io.element.android.libraries.voiceplayer.api.VoiceMessageState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A voice message's player: the first play fetches its file through the media loader, then the room's [player] plays it; while the
 * player holds another message, this one shows as stopped, with its [duration] (ms, 0 where unknown). The fetch runs in the session's
 * [scope], on the thread that clicked until the SDK answers.
 */
class VoiceMessagePresenter(
    private val scope: CoroutineScope,
    private val mediaLoader: RustMediaLoader,
    private val player: MediaPlayer,
    private val eventId: String,
    private val mediaSource: MediaSource,
    private val filename: String,
    private val duration: Long,
) {
    /** The player's state as this message sees it (lowered form). */
    fun present(composer: Composer): VoiceMessageState {
        val playerState = composer.cache(false) { mutableStateOf(player.state.value) }
        val file = composer.cache(false) { mutableStateOf<Result<File>?>(null) }
        val collect: suspend CoroutineScope.() -> Unit = { player.state.collect { playerState.value = it } }
        LaunchedEffect(player, collect as Function2<*, *, *>, composer, 0)
        val state = playerState.value.takeIf { it.mediaId == eventId }
        val fetched = file.value
        val button = when {
            state?.isPlaying == true -> VoiceMessageState.Button.Pause
            fetched == null || fetched.isSuccess -> VoiceMessageState.Button.Play
            else -> VoiceMessageState.Button.Retry
        }
        val length = state?.duration ?: duration
        val time = if (state == null) formatDuration(length).takeIf { length > 0 } ?: "" else "${formatDuration(state.currentPosition)} / ${formatDuration(length)}"
        val progress = if (state == null || length <= 0) 0f else state.currentPosition.toFloat() / length
        return VoiceMessageState(button, progress, time) {
            when {
                state?.isPlaying == true -> player.pause()
                state != null && !state.isEnded -> player.play()
                else -> scope.launch(Dispatchers.Unconfined) {
                    val result = fetched?.takeIf { it.isSuccess } ?: mediaLoader.downloadMediaFile(mediaSource, filename)
                    file.value = result
                    result.onSuccess {
                        player.setMedia(it.path, eventId)
                        player.play()
                    }
                }
            }
        }
    }

}

/** A voice message's length or position, [ms] as minutes and seconds (m:ss). */
fun formatDuration(ms: Long) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)
