package io.element.android.features.preferences.impl.developer

import dev.zacsweers.metro.internal.Factory

class NoopExtraDeveloperOptionsRenderer(vararg val dependencies: Any?) {
    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = NoopExtraDeveloperOptionsRenderer()
    }
}
