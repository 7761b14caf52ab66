package io.element.android.libraries.mediaviewer.impl.gallery

class MediaGalleryPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [MediaGalleryPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
