package io.element.android.libraries.matrix.impl.permalink

import dev.zacsweers.metro.Provider

class DefaultPermalinkParser(vararg val dependencies: Any?) {
    /**
     * Provider of the parser. It is a plain provider, not a factory, so the merged factories'
     * overloads take it in their provider slots.
     */
    class MetroFactory(private vararg val arguments: Any?) : Provider<Any?> {
        override fun invoke(): Any? = if (this === INSTANCE) DefaultPermalinkBuilder() else DefaultPermalinkParser(*arguments)

        companion object {
            /** The permalink builder's binding, which the optimizer merged into this factory. */
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
