package io.element.android.features.messages.impl.messagecomposer

import io.element.android.libraries.di.MergedMetroFactory

class MessageComposerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [MessageComposerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = MessageComposerPresenter(*dependencies())
    }
}
