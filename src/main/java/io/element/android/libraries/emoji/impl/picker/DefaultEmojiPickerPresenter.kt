package io.element.android.libraries.emoji.impl.picker

class DefaultEmojiPickerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultEmojiPickerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
