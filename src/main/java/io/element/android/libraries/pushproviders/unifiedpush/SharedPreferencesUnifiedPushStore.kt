package io.element.android.libraries.pushproviders.unifiedpush

import android.content.SharedPreferences
import io.element.android.libraries.matrix.api.core.UserId

/** What UnifiedPush keeps per session, in the shared preferences (the second dependency, after the context). */
class SharedPreferencesUnifiedPushStore(vararg val dependencies: Any?) {
    private val preferences get() = dependencies[1] as SharedPreferences

    /** The distributor [userId]'s session registered with; none before it registered. */
    fun getDistributorValue(userId: UserId): String? = preferences.getString("UnifiedPushDistributor_${userId.value}", null)

    fun setDistributorValue(userId: UserId, value: String) = preferences.edit().putString("UnifiedPushDistributor_${userId.value}", value).apply()

    /** The push gateway the distributor's endpoint resolved to for the session that [clientSecret] names. */
    fun getPushGateway(clientSecret: String): String? = preferences.getString("UnifiedPushGateway_$clientSecret", null)

    fun storePushGateway(clientSecret: String, gateway: String?) = preferences.edit().putString("UnifiedPushGateway_$clientSecret", gateway).apply()

    /** The endpoint the distributor gave the session that [clientSecret] names: the push key of its pusher. */
    fun getEndpoint(clientSecret: String): String? = preferences.getString("UnifiedPushEndpoint_$clientSecret", null)

    fun storeUpEndpoint(clientSecret: String, endpoint: String?) = preferences.edit().putString("UnifiedPushEndpoint_$clientSecret", endpoint).apply()
}
