package io.element.android.features.messages.impl.attachments.video

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class VideoCompressionPresetSelector(vararg val dependencies: Any?) {
    /** The presets a video may be sent at, best first. */
    val presets: ImmutableList<VideoCompressionPreset> get() = VideoCompressionPreset.entries.toImmutableList()

    /** The preset a video goes at until another is picked. */
    val defaultPreset get() = VideoCompressionPreset.STANDARD

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = VideoCompressionPresetSelector(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
