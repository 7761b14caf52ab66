package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.DefaultPusherSubscriber

/** Ends a session's UnifiedPush registration, over the context, the UnifiedPush store and the pusher subscriber. */
class DefaultUnregisterUnifiedPushUseCase(vararg val dependencies: Any?) {
    private val store get() = dependencies[1] as SharedPreferencesUnifiedPushStore

    /** Removes the pusher of [client]'s endpoint from the homeserver, then forgets the endpoint and its gateway. */
    suspend fun unregister(client: RustMatrixClient, clientSecret: String): Result<Unit> {
        val result = store.getEndpoint(clientSecret)?.let { (dependencies[2] as DefaultPusherSubscriber).unregisterPusher(client, it) } ?: Result.success(Unit)
        cleanup(clientSecret)
        return result
    }

    fun cleanup(clientSecret: String) {
        store.storeUpEndpoint(clientSecret, null)
        store.storePushGateway(clientSecret, null)
    }
}
