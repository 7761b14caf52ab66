package io.element.android.features.viewfolder.impl

import dev.zacsweers.metro.internal.Factory

class DefaultTextFileViewer(vararg val dependencies: Any?) {
    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = DefaultTextFileViewer()
    }
}
