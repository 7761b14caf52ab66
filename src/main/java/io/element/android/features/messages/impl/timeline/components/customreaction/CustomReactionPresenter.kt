/*
 * Tracks which event the custom reaction sheet is open for, alongside the emoji picker's state. A
 * show event sets that target, and every other event sets it to null, which closes the sheet.
 */
package io.element.android.features.messages.impl.timeline.components.customreaction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** Presents the custom reaction sheet over the emoji picker's presenter (lowered form). */
class CustomReactionPresenter(vararg val dependencies: Any?) {
    /**
     * Made once, on first use, from the first picker factory among the dependencies.
     */
    private val emojiPickerPresenter by lazy { dependencies.filterIsInstance<DefaultEmojiPickerPresenter.Factory>().first().create() }

    fun present(composer: Composer, changed: Int): CustomReactionState {
        val target = composer.cache(false) { mutableStateOf<EventTimelineItem?>(null) }
        return CustomReactionState(target.value, emojiPickerPresenter.present(composer, 0)) { event ->
            target.value = (event as? CustomReactionEvent.ShowCustomReactionSheet)?.event
        }
    }
}
