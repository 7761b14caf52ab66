package io.element.android.libraries.mediaviewer.impl.datasource

import dev.zacsweers.metro.internal.Factory

class MediaItemsPostProcessor(vararg val dependencies: Any?) {
    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = MediaItemsPostProcessor()
    }
}
