// Stand-in for AndroidX Activity's result registry: the result callbacks registered under a key, each handed the result delivered for its key; a launch asks the registry's host to start the contract's activity under the key's request code, and the host hands its result back.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/** Starts the activity of its contract; unregister ends the registration. */
class ActivityResultLauncher<I>(private val registry: ActivityResultRegistry, val key: String, val contract: Any) {
    @Suppress("UNCHECKED_CAST")
    fun launch(input: I) = registry.onLaunch(registry.requestCode(key), contract as ActivityResultContract<I, *>, input)

    fun unregister() = registry.unregister(key)
}

/** What holds a registry: the activity, whose results it hands on. */
interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

open class ActivityResultRegistry {
    private val callbacks = mutableMapOf<String, ActivityResultCallback<Any?>>()
    private val contracts = mutableMapOf<String, Any>()
    private val keys = mutableListOf<String>()

    fun <I> register(key: String, contract: Any, callback: ActivityResultCallback<Any?>): ActivityResultLauncher<I> {
        callbacks[key] = callback
        contracts[key] = contract
        return ActivityResultLauncher(this, key, contract)
    }

    fun unregister(key: String) {
        callbacks.remove(key)
    }

    /** The request code a launch under [key] starts its activity with. */
    fun requestCode(key: String): Int = keys.indexOf(key).takeIf { it >= 0 } ?: keys.size.also { keys += key }

    /** Starts the activity that [contract] makes for [input], its result to come back under [requestCode]: the host's part. */
    open fun <I> onLaunch(requestCode: Int, contract: ActivityResultContract<I, *>, input: I) {}

    /** Hands [result] to the callback registered under [key]; false when none is. */
    fun dispatchResult(key: String, result: Any?): Boolean {
        val callback = callbacks[key] ?: return false
        callback.onActivityResult(result)
        return true
    }

    /** Hands an activity's result, as the contract of its request code reads it, to that key's callback; false when none waits. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keys.getOrNull(requestCode) ?: return false
        return dispatchResult(key, (contracts[key] as ActivityResultContract<*, *>? ?: return false).parseResult(resultCode, data))
    }
}
