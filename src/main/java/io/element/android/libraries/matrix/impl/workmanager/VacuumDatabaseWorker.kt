package io.element.android.libraries.matrix.impl.workmanager

class VacuumDatabaseWorker(vararg val dependencies: Any?) {
    /** Assisted factory of the app's workers; [Impl] holds the worker its [classId] names and the dependencies it is built from. */
    interface Factory {
        class Impl(val classId: Int, val delegateFactory: Any?) : Factory
    }
}
