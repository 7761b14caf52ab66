package io.element.android.libraries.voiceplayer.impl

import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the presenter of a voice message of the timeline: [mediaRepo] holds the media loader that fetches its file (as its second
 * dependency), [player] the room's media player (as its first); fetches run in the session's [scope].
 */
class DefaultVoiceMessagePresenterFactory(
    val analyticsService: Any?,
    private val scope: CoroutineScope,
    private val mediaRepo: RandomDatabaseSecretProvider,
    private val player: RandomDatabaseSecretProvider,
) {
    fun create(eventId: String, mediaSource: MediaSource, filename: String, duration: Long) =
        VoiceMessagePresenter(scope, mediaRepo.file as RustMediaLoader, player.context as MediaPlayer, eventId, mediaSource, filename, duration)
}
