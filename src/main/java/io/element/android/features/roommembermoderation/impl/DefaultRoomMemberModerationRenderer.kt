package io.element.android.features.roommembermoderation.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultRoomMemberModerationRenderer(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultRoomMemberModerationRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}