package io.element.android.x

import android.app.Application
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.x.di.AppGraph

class ElementXApplication : Application() {
    lateinit var sdkMetadata: RustSdkMetadata

    /** The app graph; the components the host starts take their dependencies from it. */
    lateinit var appGraph: AppGraph.Impl

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
        appGraph.inject(this)
    }
}
