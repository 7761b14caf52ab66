package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/** The UnifiedPush configuration of a session, over the client secret, the UnifiedPush store and the build meta. */
class DefaultUnifiedPushPushConfigProvider(vararg val dependencies: Any?) {
    /** A session's push gateway, its endpoint (the pusher's push key) once the distributor gave one, and the pusher's app id. */
    data class Config(val url: String, val pushKey: String?, val appId: String)

    /**
     * The config of [userId]'s session once it registered with a distributor: the gateway its endpoint resolved to, else the
     * default gateway; none without either.
     */
    fun provide(userId: UserId): Config? {
        val store = dependencies[1] as SharedPreferencesUnifiedPushStore
        if (store.getDistributorValue(userId) == null) return null
        val secret = (dependencies[0] as DefaultPushClientSecret).getSecretForUser(userId)
        val url = store.getPushGateway(secret) ?: defaultPushGateway()
        return url?.let { Config(it, store.getEndpoint(secret), (dependencies[2] as BuildMeta).applicationId) }
    }

    companion object {
        /** The default push gateway: the setting `epochat.push_gateway_url` (a system property, empty by default); none while it is empty. */
        fun defaultPushGateway(): String? = System.getProperty("epochat.push_gateway_url")?.takeIf { it.isNotBlank() }
    }
}
