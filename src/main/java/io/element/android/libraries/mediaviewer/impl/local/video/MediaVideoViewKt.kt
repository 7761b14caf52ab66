/*
 * Emits the video view as one Video node named after the file, passing restartable its key and an
 * object holding every argument. The node is enabled only while displayed; autoplay, focus,
 * padding and selection are held but do not reach the node.
 */
package io.element.android.libraries.mediaviewer.impl.local.video

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda6`
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState

/** The local video view (lowered form). */
object MediaVideoViewKt {
    /** A Video node named after the file. */
    @JvmStatic
    fun MediaVideoView(
        isDisplayed: Boolean, localMediaViewState: LocalMediaViewState, bottomPaddingInPixels: Int, localMedia: LocalMedia?,
        autoplay: Boolean, audioFocus: AudioFocus?, isUserSelected: Boolean, modifier: Modifier?, composer: Composer, changed: Int,
    ) = restartable(composer, 1567364741, `RoomSummaryRowKt$$ExternalSyntheticLambda6`(isDisplayed, localMediaViewState, bottomPaddingInPixels, localMedia, autoplay, audioFocus, isUserSelected, modifier ?: Modifier, changed)) {
        // Text is null when there is no local media or no info; a null modifier becomes the plain
        // Modifier.
        emitNode(composer, "Video", localMedia?.info?.filename, enabled = isDisplayed, modifier = modifier ?: Modifier)
    }
}
