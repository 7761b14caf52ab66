/*
 * Builds several unrelated bindings from one Metro factory class. classId, the trailing int among
 * the providers, picks the class to construct, and dependencies() supplies the remaining
 * providers' values as that class's constructor arguments.
 */
package io.element.android.libraries.indicator.impl

import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.troubleshoot.PushProvidersTest
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfigProvider
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

class DefaultIndicatorService(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * A missing trailing int makes classId null, and ids without a branch, such as 4 or 17,
         * also fall to else; both give a DefaultIndicatorService. Example: providers (p, q, 11)
         * build DefaultAppPreferencesStore(p(), q()) when p and q are providers.
         */
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultDurationFormatter(*dependencies())
            3 -> LocalDateTimeProvider(*dependencies())
            // The first three dependencies fill the Cache's named fields.
            6 -> ModuleNameRetriever.Cache(*dependencies())
            10 -> DynamicHttpLoggingInterceptor(*dependencies())
            11 -> DefaultAppPreferencesStore(*dependencies())
            // Destructuring takes only the first two dependencies: any extras are dropped, and
            // fewer than two throw ArrayIndexOutOfBoundsException.
            9, 12 -> dependencies().let { (strings, creator) -> RandomDatabaseSecretProvider(strings, creator) }
            13 -> DefaultOnNotifiableEventReceived(*dependencies())
            14 -> PushProvidersTest(*dependencies())
            15 -> DefaultUnifiedPushPushConfigProvider(*dependencies())
            16 -> DatabaseSessionStore(*dependencies())
            18 -> DefaultWorkManagerScheduler(*dependencies())
            19 -> DefaultAppNavigationStateService(*dependencies())
            else -> DefaultIndicatorService(*dependencies())
        }
    }
}
