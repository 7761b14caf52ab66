package io.element.android.features.messages.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultMessagesEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultMessagesEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}