// Stand-in for datastore's PreferenceDataStore: the optimizer merged a store holder (factory and store id) into its name.
package androidx.datastore.preferences.core

/** Holds the dependencies it is built with. */
class PreferenceDataStore(vararg val dependencies: Any?)
