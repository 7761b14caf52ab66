package io.element.android.libraries.workmanager.impl

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import kotlin.reflect.KClass

/** The work manager's worker factory: a worker is made by the factory that the app graph keys under its class. */
class MetroWorkerFactory(private val workerProviders: Map<KClass<*>, Any?>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerProviders.entries.firstOrNull { it.key.java.name == workerClassName }?.let { (it.value as VacuumDatabaseWorker.Factory).create(workerParameters) }
}
