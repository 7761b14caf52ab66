package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.collections.immutable.ImmutableList
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The video quality choice of an attachment (lowered form): one VideoQualitySelectorDialog node. */
fun VideoQualitySelectorDialog(
    selectedPreset: VideoCompressionPreset, presets: ImmutableList<*>, videoSizeInBytes: Long?, onSelect: Function1<*, *>, onDismiss: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, -818624929, LayerNodeComposeAction(selectedPreset, presets, videoSizeInBytes, onSelect, onDismiss, changed, 7)) {
    emitNode(composer, "VideoQualitySelectorDialog")
}
