// Stand-in for AndroidX Activity's result registry: the result callbacks registered under a key, each handed the result delivered for its key.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/** Starts the activity of its contract; unregister ends the registration. */
class ActivityResultLauncher<I>(private val registry: ActivityResultRegistry, val key: String, val contract: Any) {
    fun unregister() = registry.unregister(key)
}

class ActivityResultRegistry {
    private val callbacks = mutableMapOf<String, ActivityResultCallback<Any?>>()

    fun <I> register(key: String, contract: Any, callback: ActivityResultCallback<Any?>): ActivityResultLauncher<I> {
        callbacks[key] = callback
        return ActivityResultLauncher(this, key, contract)
    }

    fun unregister(key: String) {
        callbacks.remove(key)
    }

    /** Hands [result] to the callback registered under [key]; false when none is. */
    fun dispatchResult(key: String, result: Any?): Boolean {
        val callback = callbacks[key] ?: return false
        callback.onActivityResult(result)
        return true
    }
}
