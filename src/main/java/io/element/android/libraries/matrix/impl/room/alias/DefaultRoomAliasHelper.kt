package io.element.android.libraries.matrix.impl.room.alias

import io.element.android.libraries.di.MergedMetroFactory

class DefaultRoomAliasHelper(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultRoomAliasHelper(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}