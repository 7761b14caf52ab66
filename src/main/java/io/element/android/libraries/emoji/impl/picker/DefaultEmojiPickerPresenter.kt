package io.element.android.libraries.emoji.impl.picker

import androidx.compose.runtime.Composer
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider

class DefaultEmojiPickerPresenter(vararg val dependencies: Any?) {
    /** The emoji of the emojibase by category (lowered form). */
    fun present(composer: Composer, changed: Int): DefaultEmojiPickerState =
        DefaultEmojiPickerState(dependencies.filterIsInstance<DefaultEmojibaseProvider>().first().categories) {}

    /** Assisted factory of [DefaultEmojiPickerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): DefaultEmojiPickerPresenter

        /** The optimizer filed the presenter's Metro factory under the not-logged-in flow node's: its first provider gives the emojibase. */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = DefaultEmojiPickerPresenter((delegateFactory as NotLoggedInFlowNode.MetroFactory).imageLoaderHolder.invoke())
        }
    }
}
