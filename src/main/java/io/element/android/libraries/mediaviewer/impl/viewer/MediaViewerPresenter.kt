package io.element.android.libraries.mediaviewer.impl.viewer

class MediaViewerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [MediaViewerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
