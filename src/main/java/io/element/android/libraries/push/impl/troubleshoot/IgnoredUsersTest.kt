package io.element.android.libraries.push.impl.troubleshoot

import android.content.Context
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

class IgnoredUsersTest(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> dependencies().let { (context, sessionObserver) ->
                DefaultSessionPreferencesStoreFactory(context as Context, sessionObserver as DefaultSessionObserver)
            }
            2 -> DefaultNotificationBitmapLoader(*dependencies())
            3 -> DefaultNotificationDisplayer(*dependencies())
            5 -> SharedPreferencesUnifiedPushStore(*dependencies())
            6 -> DefaultUserPushStoreFactory(*dependencies())
            // A voice message's media repository: the context and the media loader.
            9 -> dependencies().let { (context, mediaLoader) -> RandomDatabaseSecretProvider(context, mediaLoader) }
            else -> IgnoredUsersTest(*dependencies())
        }
    }
}
