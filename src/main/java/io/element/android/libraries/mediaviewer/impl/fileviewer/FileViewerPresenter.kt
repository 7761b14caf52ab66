package io.element.android.libraries.mediaviewer.impl.fileviewer

import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** Built from the context, the dispatchers, the size formatter, the extension extractor and the cache, then the local media it shows. */
class FileViewerPresenter(vararg val dependencies: Any?) {
    val context get() = dependencies[0]
    val coroutineDispatchers get() = dependencies[1]
    val localMedia get() = dependencies[5] as LocalMedia

    /** Assisted factory of [FileViewerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
