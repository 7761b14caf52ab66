package io.element.android.libraries.mediaviewer.impl.fileviewer

class FileViewerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [FileViewerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
