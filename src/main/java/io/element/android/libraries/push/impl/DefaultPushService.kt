package io.element.android.libraries.push.impl

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory

/** The app's push service, over the test push, the sessions' push stores (second) and the push providers (third). */
class DefaultPushService(vararg val dependencies: Any?) {
    private val userPushStoreFactory get() = dependencies[1] as DefaultUserPushStoreFactory

    /** The name of the push provider [sessionId]'s session uses, none when it has none. */
    fun getCurrentPushProviderName(sessionId: SessionId): String? = userPushStoreFactory.getPushProviderName(sessionId)

    fun getAvailablePushProviders(): List<UnifiedPushProvider> = (dependencies[2] as Set<*>).filterIsInstance<UnifiedPushProvider>()

    /** Registers [client]'s session with [pushProvider] through [distributor]; once registered, the provider is the session's. */
    fun registerWith(client: RustMatrixClient, pushProvider: UnifiedPushProvider, distributor: String): Result<Unit> =
        pushProvider.registerWith(client, distributor).onSuccess { userPushStoreFactory.setPushProviderName(client.sessionId, pushProvider.name) }

    /** Registers [client]'s session with its push provider (the first available while it has none), through the provider's first distributor. */
    fun ensurePusherIsRegistered(client: RustMatrixClient): Result<Unit> {
        val providers = getAvailablePushProviders()
        val provider = providers.firstOrNull { it.name == getCurrentPushProviderName(client.sessionId) } ?: providers.firstOrNull()
            ?: return Result.failure(IllegalStateException("No push provider"))
        val distributor = provider.getDistributors().firstOrNull() ?: return Result.failure(IllegalStateException("No distributor"))
        return registerWith(client, provider, distributor)
    }
}
