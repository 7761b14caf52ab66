package io.element.android.libraries.push.impl

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory

/** The app's push service, over the test push, the sessions' push stores (second), the push providers (third) and the push data store (seventh). */
class DefaultPushService(vararg val dependencies: Any?) {
    private val userPushStoreFactory get() = dependencies[1] as DefaultUserPushStoreFactory

    /** The name of the push provider [sessionId]'s session uses, none when it has none. */
    fun getCurrentPushProviderName(sessionId: SessionId): String? = userPushStoreFactory.getPushProviderName(sessionId)

    fun getAvailablePushProviders(): List<UnifiedPushProvider> = (dependencies[2] as Set<*>).filterIsInstance<UnifiedPushProvider>()

    /** Registers [client]'s session with [pushProvider] through [distributor]; once registered, the provider is the session's. */
    suspend fun registerWith(client: RustMatrixClient, pushProvider: UnifiedPushProvider, distributor: String): Result<Unit> =
        pushProvider.registerWith(client, distributor).onSuccess { userPushStoreFactory.setPushProviderName(client.sessionId, pushProvider.name) }

    /** Registers [client]'s session with its push provider (the first available while it has none), through the provider's first distributor. */
    suspend fun ensurePusherIsRegistered(client: RustMatrixClient): Result<Unit> {
        val providers = getAvailablePushProviders()
        val provider = providers.firstOrNull { it.name == getCurrentPushProviderName(client.sessionId) } ?: providers.firstOrNull()
            ?: return Result.failure(IllegalStateException("No push provider"))
        val distributor = provider.getDistributors().firstOrNull() ?: return Result.failure(IllegalStateException("No distributor"))
        return registerWith(client, provider, distributor)
    }

    /**
     * Sends the test push to [sessionId]'s session through its provider's push gateway; false when the session has no provider,
     * gateway or endpoint to send it to.
     */
    suspend fun testPush(sessionId: SessionId): Boolean {
        val config = getAvailablePushProviders().firstOrNull { it.name == getCurrentPushProviderName(sessionId) }?.getPushConfig(sessionId) ?: return false
        (dependencies[0] as DefaultTestPush).execute(config.url, config.appId, config.pushKey ?: return false)
        return true
    }

    /** The pushes received, newest first. */
    fun getPushHistoryItems() = (dependencies[6] as DefaultPushDataStore).getPushHistoryItems()
}
