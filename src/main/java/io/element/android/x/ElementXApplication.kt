package io.element.android.x

import android.app.Application
import androidx.work.Configuration
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.workmanager.impl.MetroWorkerFactory
import io.element.android.x.di.AppGraph

class ElementXApplication : Application(), Configuration.Provider {
    lateinit var sdkMetadata: RustSdkMetadata

    /** The app graph; the components the host starts take their dependencies from it. */
    lateinit var appGraph: AppGraph.Impl

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
        appGraph.inject(this)
    }

    /** The work manager makes the app's workers through the app graph's worker factories. */
    override fun getWorkManagerConfiguration() = Configuration(MetroWorkerFactory(appGraph.getWorkerProviders()))
}
