// Stand-in for the merged holder under this name: a classId and the one value it holds (a provider, or the owner it serves); classId 4 is the node framework's retained instance store.
package dev.chrisbanes.haze

class Pool(val classId: Int, @JvmField val pool: Any?) {
    constructor(classId: Int) : this(classId, null)

    private val stores = HashMap<String, MutableMap<Any, Any?>>()

    /** The instance kept under [key] in the store of [storeKey], made by [factory] the first time. */
    @Synchronized
    fun get(storeKey: String, key: Any, factory: () -> Any?): Any? =
        stores.getOrPut(storeKey) { HashMap() }.getOrPut(key, factory)

    /** Drops every instance kept for [storeKey]. */
    @Synchronized
    fun clearStore(storeKey: String) {
        stores.remove(storeKey)
    }
}
