package io.element.android.libraries.permissions.impl

import android.content.Context
import android.content.pm.PackageManager

/** Whether the app holds a permission (over the context), and whether the user was asked for it (in the permissions store). */
class DefaultPermissionStateProvider(vararg val dependencies: Any?) {
    private val store get() = dependencies[1] as DefaultPermissionsStore

    fun isPermissionGranted(permission: String): Boolean =
        (dependencies[0] as Context).checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun isPermissionAsked(permission: String): Boolean = store.isPermissionAsked(permission)

    fun setPermissionAsked(permission: String) = store.setPermissionAsked(permission)
}
