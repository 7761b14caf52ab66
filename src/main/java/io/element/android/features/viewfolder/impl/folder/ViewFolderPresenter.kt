package io.element.android.features.viewfolder.impl.folder

class ViewFolderPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ViewFolderPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
