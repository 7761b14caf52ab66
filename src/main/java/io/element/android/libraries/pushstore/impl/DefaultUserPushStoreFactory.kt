package io.element.android.libraries.pushstore.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The push stores of the sessions, over the context and the preference store factory (second): each session's in its own named store. */
class DefaultUserPushStoreFactory(vararg val dependencies: Any?) {
    /** The name of the push provider chosen for [userId]'s session, none until one is chosen. */
    fun getPushProviderName(userId: UserId): String? = store(userId).getString("push_provider_name", null)

    fun setPushProviderName(userId: UserId, name: String) = store(userId).edit().putString("push_provider_name", name).apply()

    private fun store(userId: UserId) = (dependencies[1] as DefaultPreferencesDataStoreFactory).create("push_store_${userId.value}")
}
