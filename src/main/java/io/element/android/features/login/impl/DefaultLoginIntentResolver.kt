package io.element.android.features.login.impl

import dev.zacsweers.metro.internal.Factory

class DefaultLoginIntentResolver(vararg val dependencies: Any?) {
    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = DefaultLoginIntentResolver()
    }
}
