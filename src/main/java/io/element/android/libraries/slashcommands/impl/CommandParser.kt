/*
 * Builds dependency objects for a dependency-injection graph through one shared Factory type whose
 * branch is picked by an integer id. Each MetroFactory instance holds three untyped providers and
 * a fixed classId. On invoke it calls the providers in the same order in every branch and casts
 * each result to the concrete type that branch needs. It then passes the cast values to a
 * constructor, or in one case to a factory method. CommandParser itself holds no state and only
 * serves as the enclosing scope for this factory.
 */
package io.element.android.libraries.slashcommands.impl

import com.caverock.androidsvg.SVG

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.messages.impl.utils.DefaultTextPillificationHelper
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.troubleshoot.CurrentPushProviderTest
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

import io.element.android.libraries.di.ModuleNameRetriever.Cache

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher

class CommandParser {
    /**
     * Shared factory: [classId] selects which of the merged bindings is built from the three providers.
     */
    class MetroFactory(
        val appPreferencesStore: Provider<*>,
        val featureFlagService: Provider<*>,
        val stringProvider: Provider<*>,
        val classId: Int,
    ) : Factory<Any> {
        /**
         * The static return type is Any, so a caller has to cast the result to the type its
         * classId produces. Every call runs the three providers again, so repeated calls can
         * return different objects if the providers do.
         */
        override fun invoke(): Any {
            // Ids 0 through 17 have their own branches. Any other Int, negative or larger, goes to
            // the else branch.
            return when (classId) {
                0 -> {
                    // The casts run in order, so a wrong type from the first provider throws
                    // ClassCastException before the second or third provider is called.
                    val store = appPreferencesStore() as DefaultAppPreferencesStore
                    val service = featureFlagService() as DefaultFeatureFlagService
                    val provider = stringProvider() as AndroidStringProvider
                    // The three cast values are passed positionally in provider order, so the
                    // order of the casts must match the order of the constructor's parameters.
                    Dispatcher(store, service, provider)
                }
                // The parameter names fit only some branches. Here the first provider must yield a
                // RustMediaPreviewService and the second a DefaultAppPreferencesStore, so changing
                // a binding means checking each branch's casts, not the names.
                1 -> {
                    val service = appPreferencesStore() as RustMediaPreviewService
                    val store = featureFlagService() as DefaultAppPreferencesStore
                    val scope = stringProvider() as CoroutineScope
                    // Branch 5 also returns an SVG. Only the argument types and the trailing
                    // literal, 18 here and 23 there, separate the two branches.
                    SVG(service, store, scope, 18)
                }
                // Branch 2 needs a key repository, an encryption service and a lock screen store,
                // in that order, to build the pin code manager.
                2 -> {
                    val repository = appPreferencesStore() as KeyStoreSecretKeyRepository
                    val service = featureFlagService() as AESEncryptionDecryptionService
                    val store = stringProvider() as PreferencesLockScreenStore
                    DefaultPinCodeManager(repository, service, store)
                }
                // Any of the three providers can supply a CoroutineScope. In this branch it comes
                // from the third provider, while in branches 7 and 18+ it comes from the second.
                3 -> {
                    val service = appPreferencesStore() as DefaultEnterpriseService
                    val store = featureFlagService() as DefaultAppPreferencesStore
                    val scope = stringProvider() as CoroutineScope
                    AccountProviderDataSource(service, store, scope)
                }
                // Every argument here is a permalink or mention helper. Swapping the parser and
                // builder providers would fail at the cast, not at compile time.
                4 -> {
                    val provider = appPreferencesStore() as MentionSpanProvider
                    val parser = featureFlagService() as DefaultPermalinkParser
                    val builder = stringProvider() as DefaultPermalinkBuilder
                    DefaultTextPillificationHelper(provider, parser, builder)
                }
                // The third provider must yield CoroutineDispatchers here, the same type the else
                // branch reads from its third provider.
                5 -> {
                    val factory = appPreferencesStore() as DefaultPollContentStateFactory
                    val formatter = featureFlagService() as DefaultDateFormatter
                    val dispatchers = stringProvider() as CoroutineDispatchers
                    SVG(factory, formatter, dispatchers, 23)
                }
                // Branches 6 through 10 all return a RootPresenter with different argument types.
                // In each one the trailing literal equals classId + 1, for example 7 for classId
                // 6.
                6 -> {
                    val provider = appPreferencesStore() as AndroidStringProvider
                    val service = featureFlagService() as DefaultFeatureFlagService
                    val clearCacheUseCase = stringProvider() as DefaultClearCacheUseCase
                    // The literal is fixed in the source and is not read from any provider.
                    RootPresenter(provider, service, clearCacheUseCase, 7)
                }
                // For classId 7 the literal passed is 8, and the second provider must yield a
                // CoroutineScope rather than a service.
                7 -> {
                    val store = appPreferencesStore() as DefaultSessionPreferencesStore
                    val scope = featureFlagService() as CoroutineScope
                    val service = stringProvider() as DefaultFeatureFlagService
                    RootPresenter(store, scope, service, 8)
                }
                // The third provider must yield a DefaultRageshakeFeatureAvailability here, and
                // the first must yield a BuildMeta.
                8 -> {
                    val meta = appPreferencesStore() as BuildMeta
                    val store = featureFlagService() as PreferencesCrashDataStore
                    val availability = stringProvider() as DefaultRageshakeFeatureAvailability
                    RootPresenter(meta, store, availability, 9)
                }
                // All three values in branch 9 are rageshake components, which go to RootPresenter
                // with the literal 10.
                9 -> {
                    val holder = appPreferencesStore() as DefaultScreenshotHolder
                    val shake = featureFlagService() as DefaultRageShake
                    val presenter = stringProvider() as DefaultRageshakePreferencesPresenter
                    RootPresenter(holder, shake, presenter, 10)
                }
                // BuildMeta comes from the second provider here but from the first in branches 8
                // and 13.
                10 -> {
                    val service = appPreferencesStore() as RustEncryptionService
                    val meta = featureFlagService() as BuildMeta
                    val dispatcher = stringProvider() as SnackbarDispatcher
                    RootPresenter(service, meta, dispatcher, 11)
                }
                // Branches 11, 15 and 16 all build Cache from three arguments of different types.
                11 -> {
                    val provider = appPreferencesStore() as AndroidStringProvider
                    val dateTimeProvider = featureFlagService() as LocalDateTimeProvider
                    val formatters = stringProvider() as DateFormatters
                    Cache(provider, dateTimeProvider, formatters)
                }
                // Unlike the other branches, the second provider must yield a plain UserId value
                // rather than a service.
                12 -> {
                    val factory = appPreferencesStore() as DefaultSessionPreferencesStoreFactory
                    val userId = featureFlagService() as UserId
                    val scope = stringProvider() as CoroutineScope
                    // This is the only branch that calls a method on a provided object instead of
                    // a constructor, so the result is whatever
                    // DefaultSessionPreferencesStoreFactory.get returns for that user and scope.
                    factory.get(userId, scope)
                }
                // The third provider yields a DefaultUserPushStoreFactory here, not an already
                // built store.
                13 -> {
                    val meta = appPreferencesStore() as BuildMeta
                    val secret = featureFlagService() as DefaultPushClientSecret
                    val factory = stringProvider() as DefaultUserPushStoreFactory
                    DefaultPusherSubscriber(meta, secret, factory)
                }
                // Branch 15 reads a DefaultCallNotificationEventResolver from its third provider,
                // which is the type this branch produces.
                14 -> {
                    val provider = appPreferencesStore() as AndroidStringProvider
                    val service = featureFlagService() as DefaultAppForegroundStateService
                    val clientProvider = stringProvider() as MatrixClientProvider
                    DefaultCallNotificationEventResolver(provider, service, clientProvider)
                }
                // The drawer manager and the call resolver come from separate providers, and this
                // branch does not check which instances they are.
                15 -> {
                    val provider = appPreferencesStore() as MatrixClientProvider
                    val manager = featureFlagService() as DefaultNotificationDrawerManager
                    val resolver = stringProvider() as DefaultCallNotificationEventResolver
                    Cache(provider, manager, resolver)
                }
                // A notification bitmap loader, a string provider and a notification creator go to
                // Cache in provider order.
                16 -> {
                    val loader = appPreferencesStore() as DefaultNotificationBitmapLoader
                    val provider = featureFlagService() as AndroidStringProvider
                    val creator = stringProvider() as DefaultNotificationCreator
                    Cache(loader, provider, creator)
                }
                // The second provider must yield a UserId here, as in branch 12.
                17 -> {
                    val service = appPreferencesStore() as DefaultPushService
                    val userId = featureFlagService() as UserId
                    val provider = stringProvider() as AndroidStringProvider
                    CurrentPushProviderTest(service, userId, provider)
                }
                else -> {
                    // This branch handles every id without its own branch, for example 18, 42 or
                    // -1, so a mistyped classId still builds a DefaultSessionObserver. It only
                    // fails if the providers do not yield these three types.
                    val store = appPreferencesStore() as DatabaseSessionStore
                    val scope = featureFlagService() as CoroutineScope
                    val dispatchers = stringProvider() as CoroutineDispatchers
                    DefaultSessionObserver(store, scope, dispatchers)
                }
            }
        }
    }
}
