package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The sessions' push client secrets, in a named preference store of the preference store factory (the dependency). */
class DataStorePushClientSecretStore(vararg val dependencies: Any?) {
    private val store get() = (dependencies[0] as DefaultPreferencesDataStoreFactory).create("push_client_secret_store")

    fun getSecret(userId: UserId): String? = store.getString(userId.value, null)

    fun setSecret(userId: UserId, secret: String) = store.edit().putString(userId.value, secret).apply()

    fun getUserIdFromSecret(secret: String): UserId? = store.all.entries.firstOrNull { it.value == secret }?.key?.let(::UserId)
}
