package io.element.android.services.toolbox.impl.sdk

import io.element.android.libraries.di.MergedMetroFactory

class DefaultBuildVersionSdkIntProvider(vararg val dependencies: Any?) {
    /** The device's Android SDK version. */
    fun get(): Int = android.os.Build.VERSION.SDK_INT

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultBuildVersionSdkIntProvider(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
