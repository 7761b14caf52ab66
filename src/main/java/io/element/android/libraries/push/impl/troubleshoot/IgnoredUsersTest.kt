/*
 * Checks whether the account ignores any users and offers to unignore them. run reads the ignored
 * list from the client's inner client and passes only when that list is empty. quickFix unignores
 * every user on a fresh read of the list. The nested MetroFactory builds one of several classes
 * according to its classId and passes its dependencies through.
 */
package io.element.android.libraries.push.impl.troubleshoot

import android.content.Context
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.pushproviders.unifiedpush.DefaultRegisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome

/** Notifications of the users the account blocked are not shown: the test fails while there are some, and its quick fix unblocks them. */
class IgnoredUsersTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    /**
     * The getter casts again on each access, so the first dependency must be a RustMatrixClient or
     * every use throws ClassCastException.
     */
    private val client get() = dependencies[0] as RustMatrixClient

    override val order = 80
    override val description = "Blocked users: their notifications are not shown."

    /**
     * runCatching turns a failed read into a failed outcome carrying the exception message instead
     * of throwing out of run; two ignored users give "Blocked: a, b." with the quick fix offered.
     */
    override suspend fun run(): TestOutcome = runCatching { client.innerClient.ignoredUsers() }.fold(
        { users -> if (users.isEmpty()) TestOutcome(true, "No user is blocked.") else TestOutcome(false, "Blocked: ${users.joinToString()}.", hasQuickFix = true) },
        { TestOutcome(false, "The blocked users could not be read: ${it.message}") },
    )

    /**
     * Reads the list again at fix time and unignores each user in turn; nothing catches a failure
     * here, so the first exception escapes quickFix and leaves the later users ignored.
     */
    override suspend fun quickFix() = client.innerClient.ignoredUsers().forEach { client.innerClient.unignoreUser(it) }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * Any classId not listed, including the default instance's, falls through to building
         * IgnoredUsersTest.
         */
        override fun invoke(): Any? = when (classId) {
            // Only the first two dependencies are passed, cast to Context and
            // DefaultSessionObserver; any further ones are ignored.
            1 -> dependencies().let { (context, sessionObserver) ->
                DefaultSessionPreferencesStoreFactory(context as Context, sessionObserver as DefaultSessionObserver)
            }
            2 -> DefaultNotificationBitmapLoader(*dependencies())
            3 -> DefaultNotificationDisplayer(*dependencies())
            4 -> DefaultRegisterUnifiedPushUseCase(*dependencies())
            5 -> SharedPreferencesUnifiedPushStore(*dependencies())
            6 -> DefaultUserPushStoreFactory(*dependencies())
            // A voice message's media repository: the context and the media loader.
            9 -> dependencies().let { (context, mediaLoader) -> RandomDatabaseSecretProvider(context, mediaLoader) }
            else -> IgnoredUsersTest(*dependencies())
        }
    }
}
