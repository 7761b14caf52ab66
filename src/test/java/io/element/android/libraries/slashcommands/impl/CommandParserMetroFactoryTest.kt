/*
 * Checks that CommandParser.MetroFactory builds a different class depending on its last integer
 * argument, and passes it the three providers it is given. For 2 it builds a PIN code manager, and
 * for 99 it falls back to a session observer. For 12 it asks a session preferences store factory
 * for a store, and the same user gets the same store back. InstanceFactory wraps each ready-made
 * object as a provider, so each built object's dependencies can be checked by identity.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommandParserMetroFactoryTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun `each classId builds its class from the three providers, and an unknown id falls back to the session observer`() {
        val repository = KeyStoreSecretKeyRepository()
        val encryption = AESEncryptionDecryptionService()
        val lockStore = PreferencesLockScreenStore()
        // With 2, the result is a PIN code manager, and its dependencies equal the three provided
        // objects in argument order.
        val pin = CommandParser.MetroFactory(InstanceFactory(repository), InstanceFactory(encryption), InstanceFactory(lockStore), 2)
            .invoke() as DefaultPinCodeManager
        assertArrayEquals(arrayOf<Any?>(repository, encryption, lockStore), pin.dependencies)
        val store = DatabaseSessionStore()
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // 99 matches no case here, and the factory falls back to a session observer whose first
        // dependency is the first provider's object.
        val observer = CommandParser.MetroFactory(InstanceFactory(store), InstanceFactory(scope), InstanceFactory(dispatchers), 99).invoke()
        assertTrue(observer is DefaultSessionObserver)
        assertSame(store, (observer as DefaultSessionObserver).dependencies[0])
    }

    @Test
    fun `classId 12 gives one preferences store per session through the factory's cache`() {
        val factory = DefaultSessionPreferencesStoreFactory(RuntimeEnvironment.getApplication(), DefaultSessionObserver(DatabaseSessionStore()))
        // Each call builds a new MetroFactory, so any sharing between results must come from the
        // store factory passed in, not from the MetroFactory.
        fun storeOf(user: String) =
            CommandParser.MetroFactory(InstanceFactory(factory), InstanceFactory(UserId(user)), InstanceFactory(scope), 12).invoke()
        // Same user, same store instance; a different user gets a different instance.
        assertSame(storeOf("@alice:example.org"), storeOf("@alice:example.org"))
        assertNotSame(storeOf("@alice:example.org"), storeOf("@bob:example.org"))
    }
}
