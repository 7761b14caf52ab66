package io.element.android.libraries.matrix.impl.workmanager

class VacuumDatabaseWorker(vararg val dependencies: Any?) {
    /** Assisted factory of [VacuumDatabaseWorker]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
