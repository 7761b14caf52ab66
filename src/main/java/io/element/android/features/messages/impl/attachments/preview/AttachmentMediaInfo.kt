package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.collections.immutable.ImmutableList
import org.maplibre.compose.layers.LayerNodeComposeAction

/**
 * The video quality choice of an attachment (lowered form): one VideoQualitySelectorDialog node with the video's size, a check box per
 * preset (the selected one checked), which selects it, and Cancel, which dismisses it.
 */
@Suppress("UNCHECKED_CAST")
fun VideoQualitySelectorDialog(
    selectedPreset: VideoCompressionPreset, presets: ImmutableList<*>, videoSizeInBytes: Long?, onSelect: Function1<*, *>, onDismiss: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, -818624929, LayerNodeComposeAction(selectedPreset, presets, videoSizeInBytes, onSelect, onDismiss, changed, 7)) {
    emitNode(composer, "VideoQualitySelectorDialog", videoSizeInBytes?.let { "Video size: $it bytes" }) {
        for (preset in presets as List<VideoCompressionPreset>) {
            emitNode(composer, "RadioButton", preset.name, onClick = { (onSelect as (VideoCompressionPreset) -> Unit)(preset) }, checked = preset == selectedPreset)
        }
        emitNode(composer, "Button", "Cancel", onClick = onDismiss as () -> Unit)
    }
}
