package io.element.android.features.createroom.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultCreateRoomEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultCreateRoomEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}