package io.element.android.x.oidc

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

class DefaultOAuthRedirectUrlProvider(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DataStorePushClientSecretStore(*dependencies())
            4 -> DefaultAppErrorStateService(*dependencies())
            // A voice message's player: the room's media player.
            9 -> RandomDatabaseSecretProvider(dependencies().single())
            else -> DefaultOAuthRedirectUrlProvider(*dependencies())
        }
    }
}
