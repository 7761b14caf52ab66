package io.element.android.features.startchat.impl.userlist

import dev.zacsweers.metro.internal.Factory
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

class UserListDataStore(vararg val dependencies: Any?) {
    /** The preset factory the merged bindings share; it builds the database secret provider. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = RandomDatabaseSecretProvider()
    }
}
