package io.element.android.libraries.pushproviders.unifiedpush

import android.content.Context
import android.content.Intent

/** Registers the app with a UnifiedPush distributor, over the context and the endpoint registration handler. */
class DefaultRegisterUnifiedPushUseCase(vararg val dependencies: Any?) {
    /** Asks [distributor] for an endpoint for the session that [clientSecret] names; the distributor answers the app's receiver. */
    fun execute(distributor: String, clientSecret: String): Result<Unit> = runCatching {
        val context = dependencies[0] as Context
        context.sendBroadcast(Intent("org.unifiedpush.android.distributor.REGISTER").setPackage(distributor)
            .putExtra("token", clientSecret).putExtra("application", context.packageName))
    }
}
