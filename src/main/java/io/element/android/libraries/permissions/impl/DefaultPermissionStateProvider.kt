package io.element.android.libraries.permissions.impl

import android.content.Context
import android.content.pm.PackageManager

/** The state of the app's permissions, over the context (first) and the permissions store. */
class DefaultPermissionStateProvider(vararg val dependencies: Any?) {
    fun isPermissionGranted(permission: String): Boolean = (dependencies[0] as Context).checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
