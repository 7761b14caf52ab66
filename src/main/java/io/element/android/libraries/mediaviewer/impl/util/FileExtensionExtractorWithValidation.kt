package io.element.android.libraries.mediaviewer.impl.util

import dev.zacsweers.metro.internal.Factory

class FileExtensionExtractorWithValidation(vararg val dependencies: Any?) {
    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = FileExtensionExtractorWithValidation()
    }
}
