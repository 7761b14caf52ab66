package io.element.android.libraries.preferences.impl.store

import android.content.Context
import android.content.SharedPreferences

/** Makes the app's named preference stores, kept in the app's private storage of its context (the dependency). */
class DefaultPreferencesDataStoreFactory(vararg val dependencies: Any?) {
    /** The store named [name]. */
    fun create(name: String): SharedPreferences = (dependencies[0] as Context).getSharedPreferences(name, Context.MODE_PRIVATE)
}
