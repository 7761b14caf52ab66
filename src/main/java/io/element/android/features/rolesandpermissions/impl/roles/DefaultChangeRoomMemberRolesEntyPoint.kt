package io.element.android.features.rolesandpermissions.impl.roles

import io.element.android.libraries.di.MergedMetroFactory

class DefaultChangeRoomMemberRolesEntyPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultChangeRoomMemberRolesEntyPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}