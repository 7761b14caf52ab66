/*
 * Emits the audio screen's two parts, the player node and an info node. Each function passes
 * restartable its own key and an object built from all of its arguments, then emits one node whose
 * text is the file name. The player node is enabled only while displayed; the other arguments,
 * such as focus, padding and metadata, are taken but not used by the emitted node.
 */
package io.element.android.libraries.mediaviewer.impl.local.audio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.media3.common.MediaMetadata
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** The local audio view (lowered form). */
object MediaAudioViewKt {
    /** An Audio node named after the file. */
    @JvmStatic
    fun MediaAudioView(
        localMediaViewState: LocalMediaViewState, bottomPaddingInPixels: Int, localMedia: LocalMedia?, info: MediaInfo?,
        audioFocus: AudioFocus?, modifier: Modifier?, isDisplayed: Boolean, composer: Composer, changed: Int,
    ) = restartable(composer, -1931651012, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(localMediaViewState, bottomPaddingInPixels, localMedia, info, audioFocus, modifier ?: Modifier, isDisplayed, changed)) {
        // A null modifier falls back to the plain Modifier, and a null info gives the node a null
        // text.
        emitNode(composer, "Audio", info?.filename, enabled = isDisplayed, modifier = modifier ?: Modifier)
    }

    /** An AudioInfo node named after the file. */
    @JvmStatic
    fun AudioInfoView(info: MediaInfo, metadata: MediaMetadata?, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 2121546183, ComposerModeViewKtLambda(info, metadata, modifier, changed, 17)) {
            // The metadata argument is accepted, but only the file name reaches the node.
            emitNode(composer, "AudioInfo", info.filename, modifier = modifier)
        }
}
