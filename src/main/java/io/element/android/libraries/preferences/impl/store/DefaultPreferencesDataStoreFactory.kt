package io.element.android.libraries.preferences.impl.store

class DefaultPreferencesDataStoreFactory(vararg val dependencies: Any?)
