package io.element.android.libraries.mediaviewer.impl.local.audio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState

/** The local audio view (lowered form). */
object MediaAudioViewKt {
    /** An Audio node named after the file. */
    @JvmStatic
    fun MediaAudioView(
        localMediaViewState: LocalMediaViewState, bottomPaddingInPixels: Int, localMedia: LocalMedia?, info: MediaInfo?,
        audioFocus: AudioFocus?, modifier: Modifier?, isDisplayed: Boolean, composer: Composer, changed: Int,
    ) = restartable(composer, -1931651012, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(localMediaViewState, bottomPaddingInPixels, localMedia, info, audioFocus, modifier ?: Modifier, isDisplayed, changed)) {
        emitNode(composer, "Audio", info?.filename, enabled = isDisplayed, modifier = modifier ?: Modifier)
    }
}
