package io.element.android.features.messages.impl.timeline.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent
import io.element.android.libraries.voiceplayer.api.VoiceMessageState
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessagePresenterFactory

/** The presenter factories of the timeline's contents, by the content's class. */
class TimelineItemPresenterFactories(private val factories: Map<*, *>) {
    /** The state of a voice message's presenter, which its factory makes once for the composition's item (lowered form). */
    fun present(content: TimelineItemVoiceContent, composer: Composer): VoiceMessageState {
        val presenter = composer.cache(false) {
            ((factories[TimelineItemVoiceContent::class] as Provider<*>)() as DefaultVoiceMessagePresenterFactory)
                .create(content.eventId, content.mediaSource, content.filename, content.duration)
        }
        return presenter.present(composer)
    }
}
