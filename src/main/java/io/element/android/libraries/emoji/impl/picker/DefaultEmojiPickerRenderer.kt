package io.element.android.libraries.emoji.impl.picker

import io.element.android.libraries.di.MergedMetroFactory

class DefaultEmojiPickerRenderer(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultEmojiPickerRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}