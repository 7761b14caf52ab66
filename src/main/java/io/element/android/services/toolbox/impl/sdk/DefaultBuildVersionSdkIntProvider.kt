package io.element.android.services.toolbox.impl.sdk

import android.os.Build
import io.element.android.libraries.di.MergedMetroFactory

class DefaultBuildVersionSdkIntProvider(vararg val dependencies: Any?) {
    /** The Android API level the app runs on. */
    fun get(): Int = Build.VERSION.SDK_INT

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultBuildVersionSdkIntProvider(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
