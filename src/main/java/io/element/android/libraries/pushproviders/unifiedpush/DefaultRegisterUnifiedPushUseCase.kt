package io.element.android.libraries.pushproviders.unifiedpush

import android.content.Context
import android.content.Intent
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Registers the app with a UnifiedPush distributor, over the context and the endpoint registration handler. */
class DefaultRegisterUnifiedPushUseCase(vararg val dependencies: Any?) {
    /**
     * Asks [distributor] for an endpoint for the session that [clientSecret] names; the distributor answers the app's receiver,
     * which registers the endpoint's pusher: the outcome of that registration, or a failure after 30 seconds without one.
     */
    suspend fun execute(distributor: String, clientSecret: String): Result<Unit> = coroutineScope {
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(30_000) { (dependencies[1] as EndpointRegistrationHandler).state.first { it.clientSecret == clientSecret }.result }
        }
        val context = dependencies[0] as Context
        context.sendBroadcast(Intent("org.unifiedpush.android.distributor.REGISTER").setPackage(distributor)
            .putExtra("token", clientSecret).putExtra("application", context.packageName))
        done.await() ?: Result.failure(IllegalStateException("The distributor gave no endpoint"))
    }
}
