package io.element.android.features.viewfolder.impl.file

class ViewFilePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ViewFilePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
