package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.matrix.api.core.UserId
import java.util.UUID

/** Each session's push client secret, made once and kept in the client secret store (the dependency): pushes name their session by it. */
class DefaultPushClientSecret(vararg val dependencies: Any?) {
    fun getSecretForUser(userId: UserId): String = (dependencies[0] as DataStorePushClientSecretStore).let { store ->
        store.getSecret(userId) ?: UUID.randomUUID().toString().also { store.setSecret(userId, it) }
    }

    /** The user whose session the push client secret [clientSecret] names, none when no session has it. */
    fun getUserIdFromSecret(clientSecret: String): UserId? = (dependencies[0] as DataStorePushClientSecretStore).getUserIdFromSecret(clientSecret)
}
