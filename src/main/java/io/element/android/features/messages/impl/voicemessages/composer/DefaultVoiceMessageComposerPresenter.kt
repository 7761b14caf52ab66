package io.element.android.features.messages.impl.voicemessages.composer

import android.Manifest
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.mediaupload.impl.DefaultMediaSender
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The composer's voice message: with the microphone permission (asked for when missing), records through [recorder] holding the audio
 * focus; the finished recording plays through [player], and is deleted, or sent through [mediaSender] as a voice message (in the session's
 * [scope]).
 */
class DefaultVoiceMessageComposerPresenter(
    private val scope: CoroutineScope,
    private val recorder: DefaultVoiceRecorder,
    private val audioFocus: AudioFocus,
    private val mediaSender: DefaultMediaSender,
    private val player: VoiceMessageComposerPlayer,
    private val permissionsPresenterFactory: DefaultPermissionsPresenter.Factory,
) {
    /** The recorder's state with the permission's (lowered form). */
    fun present(composer: Composer): VoiceMessageComposerState {
        val recorderState = composer.cache(false) { mutableStateOf(recorder.state.value) }
        val playing = composer.cache(false) { mutableStateOf(false) }
        // A recording still going when the room's screen goes stops, releasing the microphone (its preview shows on return).
        val collect: suspend CoroutineScope.() -> Unit = {
            try { recorder.state.collect { recorderState.value = it } } finally {
                if (recorder.state.value is DefaultVoiceRecorder.State.Recording) scope.launch(Dispatchers.Unconfined) { recorder.stopRecord(); audioFocus.releaseAudioFocus() }
            }
        }
        LaunchedEffect(recorder, collect as Function2<*, *, *>, composer, 0)
        val finished = recorderState.value as? DefaultVoiceRecorder.State.Finished
        val collectPlaying: suspend CoroutineScope.() -> Unit = { finished?.let { player.isPlaying(it.file.path).collect { playing.value = it } } }
        LaunchedEffect(finished, collectPlaying as Function2<*, *, *>, composer, 0)
        val permission = composer.cache(false) { permissionsPresenterFactory.create(Manifest.permission.RECORD_AUDIO) }.present(composer)
        val view = when (val state = recorderState.value) {
            DefaultVoiceRecorder.State.Idle -> VoiceMessageComposerState.Recorder.Idle
            is DefaultVoiceRecorder.State.Recording -> VoiceMessageComposerState.Recorder.Recording(state.elapsed)
            is DefaultVoiceRecorder.State.Finished -> VoiceMessageComposerState.Recorder.Preview(state.duration, playing.value)
        }
        return VoiceMessageComposerState(view, permission.showDialog) { event ->
            when (event) {
                VoiceMessageComposerEvent.RecordStart -> if (!permission.permissionGranted) permission.onRequest() else {
                    audioFocus.requestAudioFocus { scope.launch { recorder.stopRecord() } }
                    recorder.startRecord(scope)
                }
                VoiceMessageComposerEvent.RecordStop -> scope.launch(Dispatchers.Unconfined) {
                    recorder.stopRecord()
                    audioFocus.releaseAudioFocus()
                }
                VoiceMessageComposerEvent.PlayPause -> finished?.let { if (playing.value) player.pause() else player.play(it.file.path) }
                VoiceMessageComposerEvent.Delete -> {
                    player.pause()
                    recorder.deleteRecording()
                }
                VoiceMessageComposerEvent.Send -> finished?.let {
                    player.pause()
                    scope.launch(Dispatchers.Unconfined) { mediaSender.sendVoiceMessage(it.file, it.mimeType, it.duration).onSuccess { recorder.deleteRecording() } }
                }
            }
        }
    }

    /** Assisted factory of [DefaultVoiceMessageComposerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): DefaultVoiceMessageComposerPresenter

        /**
         * The optimizer filed the presenter's Metro factory under a transform scope's holder, so its eight providers go by that class's
         * field names, in order: the session's scope, the recorder, the analytics service, the audio focus, the media sender, the
         * composer's player, the composer's context and the permissions presenter factory.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = with(delegateFactory as TransformScopeImpl) {
                DefaultVoiceMessageComposerPresenter(
                    (`isAlphaMutated$delegate` as Provider<*>)() as CoroutineScope,
                    (`isScaleMutated$delegate` as Provider<*>)() as DefaultVoiceRecorder,
                    (_transformOrigin as Provider<*>)() as AudioFocus,
                    (`isVeilMutated$delegate` as Provider<*>)() as DefaultMediaSender,
                    (_veil as Provider<*>)() as VoiceMessageComposerPlayer,
                    (_scale as Provider<*>)() as DefaultPermissionsPresenter.Factory,
                )
            }
        }
    }
}
