package io.element.android.features.messages.impl.attachments.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.collections.immutable.ImmutableList
import dev.zacsweers.metro.Provider
import okhttp3.Request

/** The choice of the quality a picked video is sent at, from [presetSelector]'s presets; the video's size comes from its metadata. */
class DefaultMediaOptimizationSelectorPresenter(
    private val localMedia: LocalMedia,
    private val presetSelector: VideoCompressionPresetSelector,
    private val metadataExtractorFactory: DefaultVideoMetadataExtractor.Factory,
) {
    /** For a video: its size, the presets, the one picked, and whether the picker shows; for other media, no preset (lowered form). */
    fun present(composer: Composer): MediaOptimizationSelectorState {
        val isVideo = localMedia.info.mimeType?.startsWith("video/") == true
        val size = composer.cache(false) { if (isVideo) metadataExtractorFactory.create(localMedia.uri!!).getSize() else null }
        val preset = composer.cache(false) { mutableStateOf(presetSelector.defaultPreset.takeIf { isVideo }) }
        val showSelector = composer.cache(false) { mutableStateOf(false) }
        return MediaOptimizationSelectorState(size, presetSelector.presets, preset.value, showSelector.value) { event ->
            when (event) {
                MediaOptimizationSelectorEvent.OpenVideoPresetSelector -> showSelector.value = true
                is MediaOptimizationSelectorEvent.SelectVideoPreset -> {
                    preset.value = event.preset
                    showSelector.value = false
                }
                MediaOptimizationSelectorEvent.DismissVideoPresetSelector -> showSelector.value = false
            }
        }
    }

    /** Assisted factory of [DefaultMediaOptimizationSelectorPresenter]; [Impl] holds the builder of its bindings (the preset selector, then the metadata extractor's factory). */
    interface Factory {
        fun create(localMedia: LocalMedia): DefaultMediaOptimizationSelectorPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(localMedia: LocalMedia) = (delegateFactory as Request.Builder).let {
                DefaultMediaOptimizationSelectorPresenter(
                    localMedia,
                    (it.body as Provider<*>).invoke() as VideoCompressionPresetSelector,
                    (it.tags as Provider<*>).invoke() as DefaultVideoMetadataExtractor.Factory,
                )
            }
        }
    }
}

/** A video's size in bytes, the [presets] it may go at, the [selectedPreset] (null for media that are no video) and whether the picker shows. */
class MediaOptimizationSelectorState(
    val videoSizeInBytes: Long?,
    val presets: ImmutableList<VideoCompressionPreset>,
    val selectedPreset: VideoCompressionPreset?,
    val displayVideoPresetSelectorDialog: Boolean,
    val eventSink: (MediaOptimizationSelectorEvent) -> Unit,
)

sealed interface MediaOptimizationSelectorEvent {
    data object OpenVideoPresetSelector : MediaOptimizationSelectorEvent

    data class SelectVideoPreset(val preset: VideoCompressionPreset) : MediaOptimizationSelectorEvent

    data object DismissVideoPresetSelector : MediaOptimizationSelectorEvent
}
