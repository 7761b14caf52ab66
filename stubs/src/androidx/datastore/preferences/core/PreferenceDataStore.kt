// Stand-in for the merged holder under this name: the preferences data store factory and the class id of the store it makes.
package androidx.datastore.preferences.core

class PreferenceDataStore(@JvmField val factory: Any?, val classId: Int)
