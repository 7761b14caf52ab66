package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/**
 * The UnifiedPush push provider, over the distributor provider, the register and unregister use cases, the client secret,
 * the UnifiedPush store and the push config provider: the session's pushes come through a distributor app.
 */
class UnifiedPushProvider(vararg val dependencies: Any?) {
    val name = "UnifiedPush"

    /** The distributors the session may register through. */
    fun getDistributors(): List<String> = (dependencies[0] as DefaultUnifiedPushDistributorProvider).getDistributors()

    /** Registers [client]'s session with [distributor], which the store then keeps for the session. */
    suspend fun registerWith(client: RustMatrixClient, distributor: String): Result<Unit> =
        (dependencies[1] as DefaultRegisterUnifiedPushUseCase).execute(distributor, (dependencies[3] as DefaultPushClientSecret).getSecretForUser(client.sessionId))
            .onSuccess { (dependencies[4] as SharedPreferencesUnifiedPushStore).setDistributorValue(client.sessionId, distributor) }

    /** Where the session's pushes go: its push gateway, and its endpoint as the push key. */
    fun getPushConfig(userId: UserId) = (dependencies[5] as DefaultUnifiedPushPushConfigProvider).provide(userId)
}
