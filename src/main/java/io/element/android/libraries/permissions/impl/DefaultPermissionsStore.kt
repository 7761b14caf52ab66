package io.element.android.libraries.permissions.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The permissions the user was asked for, in the preferences store "permissions_store" that the factory makes. */
class DefaultPermissionsStore(vararg val dependencies: Any?) {
    private val store by lazy { (dependencies[0] as DefaultPreferencesDataStoreFactory).create("permissions_store") }

    fun isPermissionAsked(permission: String): Boolean = store.getBoolean("${permission}_asked", false)

    fun setPermissionAsked(permission: String) = store.edit().putBoolean("${permission}_asked", true).apply()
}
