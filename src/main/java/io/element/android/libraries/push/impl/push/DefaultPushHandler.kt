package io.element.android.libraries.push.impl.push

import io.element.android.libraries.di.MergedMetroFactory

class DefaultPushHandler(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultPushHandler(*dependencies())
    }
}
