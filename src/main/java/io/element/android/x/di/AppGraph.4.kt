/*
 * Wires the application's dependency graph by hand. Impl takes the application object and, in a
 * single init block, builds one factory or provider object per binding. Each one receives the
 * providers it depends on as constructor arguments. The init block never calls get on any of them,
 * so service objects are produced later, when a holder of a provider asks for one. The context
 * enters through InstanceFactory wrappers. A few roots (coroutine scope, dispatchers, build
 * metadata, preferences data store factory, session store) feed most later bindings. Every field
 * is a val assigned in init, so the statements must stay in dependency order.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.featureflag.impl.DefaultFeaturesProvider
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Holds only the nested Impl class. The graph is created by constructing Impl with the application
 * object. After that, its internal fields are visible to the rest of the module and its private
 * ones are not.
 */
interface AppGraph {
    /**
     * An empty Deprecated message still makes Kotlin report a warning wherever Impl is referenced,
     * because the default level is WARNING. The annotation affects diagnostics only, not runtime
     * behaviour.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication
    ) : NodeFactoriesBindings {
        /**
         * Stores the constructor argument as a plain Context, which compiles only because
         * ElementXApplication is a Context subtype. The init block builds its InstanceFactory
         * wrappers from contextInstance directly, not from this field.
         */
        private val contextInstanceProvider: Context
        /**
         * Refers to the graph object itself. It is set right after the context and before any
         * binding is built. It is internal, so other code in the module can reach the graph
         * through it.
         */
        internal val thisGraphInstance: Impl
        /**
         * A root binding with no inputs and the most widely shared provider. The network monitor,
         * session observer, Rust client factory, biometric and lock screen services, drawer
         * manager, result processor, bug reporter, emojibase and conversation service all receive
         * this same object. Replacing it changes the scope every one of them sees.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences>
        /**
         * Typed as VideoCompressor.MetroFactory and kept as that bare factory rather than passed
         * through provider(...). It is built from the context with selector 27. It feeds the
         * active notifications, notification displayer, notification channels, system
         * notifications check, full-screen intent presenter and the active call manager.
         */
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        /**
         * A bare DefaultIntentProvider factory over the context with selector 9. The same class
         * and the same context argument also produce several other bindings, told apart only by
         * the selector: sessionDatabaseProvider (5), providesWorkManagerProvider (8),
         * defaultIntentProvider (0), the foreground service manager (2), and inline bindings with
         * 3 and 10. The sync orchestrator, call notification resolver, lock screen service,
         * navigation state and active call manager read this one.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>
        /**
         * Built straight from the context with no selector and left unwrapped. It is read by the
         * Rust client factory, the session paths factory, the notification media repository
         * factory and one migration, so all of them share this directory binding.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory
        /**
         * Private and read only once, by the build metadata binding, which therefore has to be
         * assigned after it.
         */
        private val providesBuildTypeProvider: Provider<BuildType>
        /**
         * Combines the context, the build type provider and the enterprise-build factory. More
         * than ten later bindings take it. These include the feature flag source and service, user
         * agent, app preferences store, notification creator and action ids, push handler, pusher
         * subscriber, tracing service, bug reporter and full-screen intent presenter.
         */
        internal val providesBuildMetaProvider: Provider<BuildMeta>
        /**
         * Comes from the VideoCompressor factory with selector 26, while selector 27 of the same
         * class and context gives the notification manager binding above. Its readers include the
         * feature flag source, app preferences store, lock screen store, push data store, user
         * push store, client secret store, crash store, announcement and migration stores,
         * permissions store, rageshake presenter and full-screen intent presenter.
         */
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        /**
         * This field and rustSdkMetadataProvider are both RustSdkMetadata.MetroFactory, but they
         * hold two distinct preset objects, INSTANCE$1 and INSTANCE. This one goes to the Rust
         * client factory and to an inline binding of the classic connection. The other one reaches
         * only the bug reporter.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        /**
         * Session persistence binding, built from the local session database provider and the
         * dispatchers. It is passed to the session observer, Rust client factory, authentication
         * service, notification renderer, push service, bug report URL, bug reporter, notifiable
         * event resolver and five migrations. That is why it sits near the top of init.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        /**
         * Typed with the concrete WorkManagerImpl class. Only the work manager scheduler reads it.
         */
        private val providesWorkManagerProvider: Provider<WorkManagerImpl>
        /**
         * Built from the session store, app scope and dispatchers. It is read by the scheduler,
         * image loader holder, lock screen service, drawer manager, session preferences and
         * seen-invites store factories, push service and conversation service.
         */
        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        /**
         * A preset instance with no inputs, so it can be handed out unwrapped. It is the clock
         * given to the Rust client factory, four inline notification creator bindings, push
         * history, fallback notifications, live location coordinator, push handler and the active
         * call manager.
         */
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private val rustMatrixClientFactoryProvider: RustMatrixClientFactory.MetroFactory
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory
        /**
         * This field and defaultEnterpriseServiceProvider share the RetrofitFactory.MetroFactory
         * type, as do several later bindings; only their arguments and selector distinguish them.
         * Session paths are built from the base and cache directories with selector 13.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Typed as DefaultTestPush.MetroFactory and built over the resources factory with selector
         * 14. Its strings reach the OAuth redirect URL, call notification resolver, notification
         * channels and creators, message and summary creators, date formatters, notification
         * cleaner, notifiable event resolver and app error state service.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Read by the session cache, the classic connection binding and the login mode presenter,
         * which is the last statement in init.
         */
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * Built from exactly the same two inputs as the feature flag source at the top of init,
         * build meta and the data store factory. It uses selector 11 instead of 5, so it is a
         * separate binding, and it is kept as a bare factory.
         */
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        /**
         * The client is built as a chain: the user agent goes through DefaultOAuthUrlParser
         * selector 19, the dynamic logging interceptor is added, and RetrofitFactory selector 15
         * produces the client. The image loader holder, the Retrofit factory binding and the bug
         * reporter all take this one provider.
         */
        internal val providesOkHttpClientProvider: Provider<OkHttpClient>
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory
        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * This field holds the preset KeyStoreSecretKeyRepository.MetroFactory.INSTANCE.
         * keyStoreSecretKeyRepositoryProvider wraps a new instance of the same class built with 0.
         * The biometric manager receives them as (this, key store) and the PIN code manager as
         * (key store, this). Matching is positional, so swapping the arguments changes what each
         * manager gets.
         */
        private val aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        /**
         * This field and notificationActionIdsProvider are both DefaultOAuthUrlParser factories:
         * this one over the notification manager binding with 23, the other over build meta with
         * 25. Across init this class is used with selectors from 1 to 29.
         */
        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory
        /**
         * Read by the notification creator and the notification result processor.
         */
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        /**
         * Needs nine inputs: the displayer, renderer pipeline, navigation state, scope, session
         * cache, image loader, active notifications, lock screen service and session observer. It
         * must therefore follow all of them in init. The active call manager and the
         * notifiable-event receiver are built on it afterwards.
         */
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>

        /**
         * Statements run top to bottom, and Kotlin rejects reading a val before it is assigned.
         * Each provider must therefore exist before any factory that takes it. Locals such as
         * featureFlagProviders or notificationFactory only carry one-off bindings into a later
         * constructor and are not kept as fields.
         */
        init {
            contextInstanceProvider = contextInstance
            thisGraphInstance = this
            // Shared factory classes take a trailing int that selects which binding they create.
            providesAppCoroutineScopeProvider = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory.INSTANCE)
            // Only the unified push store, much later, reads this preferences binding.
            providesSharedPreferencesProvider = provider(
                AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance))
            )
            providesNotificationManagerCompatProvider = VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 27)
            // A SendQueues factory with selector 15, taking the context and the scope just
            // created. The monitor is later given to the sync orchestrator factory and to the sync
            // pending notifications request builder factory.
            defaultNetworkMonitorProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), providesAppCoroutineScopeProvider, 15)
            )
            providesCoroutineDispatchersProvider = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory.INSTANCE)
            // Uses the INSTANCE$1 object of NoopScreenTracker.MetroFactory rather than INSTANCE.
            // This analytics service goes to the Rust client factory, sync orchestrator, session
            // cache, notification renderer and push handler.
            noopAnalyticsServiceProvider = provider(NoopScreenTracker.MetroFactory.`INSTANCE$1`)
            providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 9)
            defaultJsonProvider = provider(DefaultJsonProvider.MetroFactory.INSTANCE)
            providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))
            // Kept unwrapped as a preset instance. Only the build metadata binding and the account
            // provider access control binding read it.
            defaultIsEnterpriseBuildProvider = DefaultIsEnterpriseBuild.MetroFactory.INSTANCE
            providesBuildTypeProvider = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
            providesBuildMetaProvider = provider(
                AppBindingContainer.ProvidesBuildMetaMetroFactory(
                    InstanceFactory(contextInstance),
                    providesBuildTypeProvider,
                    defaultIsEnterpriseBuildProvider
                )
            )
            defaultPreferencesDataStoreFactoryProvider = provider(
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 26)
            )
            // The two sizes given to the builder match what follows: no single-element providers
            // and one collection provider. The resulting set stays local and is read only by the
            // feature flag service.
            val featureFlagProvidersBuilder = SetFactory.Builder<Any>(0, 1)
            // This feature flag source reads build meta and the data store factory, so both must
            // already be assigned. It is not added to the set directly; it first passes through a
            // DefaultTestPush factory with selector 9.
            val featureFlagProviderFactory = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                defaultPreferencesDataStoreFactoryProvider,
                5
            )
            // addCollectionProvider contributes a provider whose collection result is merged into
            // the set. The migrations set further down instead uses addProvider, where each
            // provider adds one element.
            featureFlagProvidersBuilder.addCollectionProvider(DefaultTestPush.MetroFactory(featureFlagProviderFactory, 9))
            val featureFlagProviders = featureFlagProvidersBuilder.build()
            // Selector 7 of IntentResolver.MetroFactory combines the provider set, build meta and
            // a DefaultFeaturesProvider factory wrapped by singleton(...). The service is later
            // read by the Rust client factory, the authentication service, the sync pending
            // notifications builder and the notifiable event resolver.
            defaultFeatureFlagServiceProvider = provider(
                IntentResolver.MetroFactory(
                    featureFlagProviders,
                    providesBuildMetaProvider,
                    singleton(DefaultFeaturesProvider.MetroFactory.INSTANCE),
                    7
                )
            )
            rustClientBuilderProvider = RustSdkMetadata.MetroFactory.`INSTANCE$1`
            rustSdkMetadataProvider = RustSdkMetadata.MetroFactory.INSTANCE
            // Reads only build meta, through selector 20. The Rust client factory, the OkHttp
            // client chain and the bug reporter use it.
            defaultUserAgentProvider = provider(DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 20))
            // A local provider, used only by the session store on the next lines.
            val sessionDatabaseProvider = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 5))
            databaseSessionStoreProvider = provider(
                DefaultIndicatorService.MetroFactory(sessionDatabaseProvider, providesCoroutineDispatchersProvider, 16)
            )
            // Selector 8 of the same DefaultIntentProvider class and context. It must precede the
            // scheduler, which is its only reader.
            providesWorkManagerProvider = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 8))
            defaultSessionObserverProvider = provider(
                CommandParser.MetroFactory(
                    databaseSessionStoreProvider,
                    providesAppCoroutineScopeProvider,
                    providesCoroutineDispatchersProvider,
                    18
                )
            )
            // Depends on both the work manager and the session observer, so it comes after both.
            // The Rust client factory, the push handler and one migration then take it.
            defaultWorkManagerSchedulerProvider = provider(
                DefaultIndicatorService.MetroFactory(providesWorkManagerProvider, defaultSessionObserverProvider, 18)
            )
            defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
            // Takes eleven positional dependencies, one of them an inline VideoCompressor binding
            // with selector 19 over the context. It is kept unwrapped. The enterprise service and
            // the authentication service below both take it, so it has to come first.
            rustMatrixClientFactoryProvider = RustMatrixClientFactory.MetroFactory(
                providesCacheDirectoryProvider,
                providesAppCoroutineScopeProvider,
                providesCoroutineDispatchersProvider,
                databaseSessionStoreProvider,
                defaultUserAgentProvider,
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 19),
                defaultSystemClockProvider,
                noopAnalyticsServiceProvider,
                defaultFeatureFlagServiceProvider,
                rustClientBuilderProvider,
                defaultWorkManagerSchedulerProvider
            )
            // Built straight from the context, like the cache directory. Session paths and one
            // migration read it.
            providesBaseDirectoryProvider = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))
            sessionPathsFactoryProvider = RetrofitFactory.MetroFactory(providesBaseDirectoryProvider, providesCacheDirectoryProvider, 13)
            // Built in two levels. An inner RetrofitFactory with selector 11 binds session paths
            // to the Rust client factory, and the outer selector 2 adds the JSON provider. The
            // result reaches authentication, notification channels, the renderer, push service,
            // bug report URL, account provider data source and access control.
            defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(
                RetrofitFactory.MetroFactory(sessionPathsFactoryProvider, rustMatrixClientFactoryProvider, 11),
                defaultJsonProvider,
                2
            )
            androidStringProvider = DefaultTestPush.MetroFactory(
                AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance)),
                14
            )
            // Selector 0 of DefaultOAuthRedirectUrlProvider.MetroFactory over the string provider.
            // The same class gives the push client secret store with 1 and the app error state
            // service with 4. The authentication service reads this one through an inline
            // RetrofitFactory binding with selector 12 that also takes build meta.
            defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
            // RoomListDataSource.MetroFactory takes no trailing selector here. The same class
            // later builds the lock screen service from a different argument list, so the argument
            // list alone decides which binding is made.
            rustMatrixAuthenticationServiceProvider = provider(
                RoomListDataSource.MetroFactory(
                    sessionPathsFactoryProvider,
                    providesCoroutineDispatchersProvider,
                    databaseSessionStoreProvider,
                    rustMatrixClientFactoryProvider,
                    RetrofitFactory.MetroFactory(providesBuildMetaProvider, defaultOAuthRedirectUrlProvider, 12),
                    defaultEnterpriseServiceProvider,
                    defaultFeatureFlagServiceProvider
                )
            )
            // A local factory, kept unwrapped. It reaches the session cache only through the
            // SyncOrchestrator.Factory.Impl object built below.
            val syncOrchestratorFactory = SyncOrchestrator.MetroFactory(
                providesAppForegroundStateServiceProvider,
                defaultNetworkMonitorProvider,
                providesCoroutineDispatchersProvider,
                noopAnalyticsServiceProvider
            )
            // The orchestrator factory is passed as an InstanceFactory holding a Factory.Impl, so
            // the cache receives that object itself rather than a provider of orchestrators.
            // Selector 0 separates this binding from push history (17), the unregister use case
            // (18) and emojibase (11), which use the same class.
            matrixSessionCacheProvider = provider(
                MatrixSessionCache.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    InstanceFactory(SyncOrchestrator.Factory.Impl(syncOrchestratorFactory)),
                    noopAnalyticsServiceProvider,
                    0
                )
            )
            defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                defaultPreferencesDataStoreFactoryProvider,
                11
            )
            // The base logging interceptor is a preset with no inputs. The dynamic interceptor
            // combines it with the app preferences store through selector 10.
            val httpLoggingInterceptorProvider = provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
            dynamicHttpLoggingInterceptorProvider = provider(
                DefaultIndicatorService.MetroFactory(defaultAppPreferencesStoreProvider, httpLoggingInterceptorProvider, 10)
            )
            providesOkHttpClientProvider = provider(
                RetrofitFactory.MetroFactory(
                    DefaultOAuthUrlParser.MetroFactory(defaultUserAgentProvider, 19),
                    dynamicHttpLoggingInterceptorProvider,
                    15
                )
            )
            // An inner SendQueues binding with selector 26 combines the context and the OkHttp
            // client, and RetrofitFactory selector 14 adds the session observer. The drawer
            // manager, active call manager and conversation service share this holder.
            defaultImageLoaderHolderProvider = provider(
                RetrofitFactory.MetroFactory(
                    SendQueues.MetroFactory(InstanceFactory(contextInstance), providesOkHttpClientProvider, 26),
                    defaultSessionObserverProvider,
                    14
                )
            )
            defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
            // Takes the context and the SDK-level provider with selector 2. The notification
            // creator, message creator, active call manager and conversation service read it.
            defaultNotificationBitmapLoaderProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                defaultBuildVersionSdkIntProvider,
                2
            )
            defaultCurrentCallServiceProvider = provider(DefaultCurrentCallService.MetroFactory.INSTANCE)
            // Combines strings, the foreground binding and the session cache with selector 14. It
            // is used both by an inline binding of the active call manager and by the notifiable
            // event resolver.
            defaultCallNotificationEventResolverProvider = CommandParser.MetroFactory(
                androidStringProvider,
                providesAppForegroundStateServiceProvider,
                matrixSessionCacheProvider,
                14
            )
            providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
            // Built from the data store factory and the lock screen config with selector 8. The
            // biometric manager, PIN code manager and lock screen service all read this store.
            preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                providesLockScreenConfigProvider,
                8
            )
            aESEncryptionDecryptionServiceProvider = KeyStoreSecretKeyRepository.MetroFactory.INSTANCE
            keyStoreSecretKeyRepositoryProvider = provider(KeyStoreSecretKeyRepository.MetroFactory(0))
            // Selector 1 takes the context, the lock screen store and config, both key store
            // bindings and the app scope, all assigned earlier.
            defaultBiometricAuthenticatorManagerProvider = provider(
                RoomDetailsEditPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    preferencesLockScreenStoreProvider,
                    providesLockScreenConfigProvider,
                    aESEncryptionDecryptionServiceProvider,
                    keyStoreSecretKeyRepositoryProvider,
                    providesAppCoroutineScopeProvider,
                    1
                )
            )
            defaultPinCodeManagerProvider = provider(
                CommandParser.MetroFactory(
                    keyStoreSecretKeyRepositoryProvider,
                    aESEncryptionDecryptionServiceProvider,
                    preferencesLockScreenStoreProvider,
                    2
                )
            )
            // Needs both managers above, so it follows them. The drawer manager and the
            // conversation service read the resulting service.
            defaultLockScreenServiceProvider = provider(
                RoomListDataSource.MetroFactory(
                    providesLockScreenConfigProvider,
                    preferencesLockScreenStoreProvider,
                    defaultPinCodeManagerProvider,
                    providesAppCoroutineScopeProvider,
                    defaultSessionObserverProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultBiometricAuthenticatorManagerProvider
                )
            )
            // The active notifications and displayer bindings are both built over the notification
            // manager binding, with selector 23 and selector 3 of two different classes. The
            // drawer manager, the notification factory pipeline and the notification cleaner use
            // them.
            defaultActiveNotificationsProvider = DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 23)
            defaultNotificationDisplayerProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                providesNotificationManagerCompatProvider,
                3
            )
            // Takes five inputs and no selector. Besides the notification manager, strings and
            // context, it needs the enterprise service and the app preferences store.
            defaultNotificationChannelsProvider = provider(
                DefaultActiveLiveLocationShareManager.MetroFactory(
                    providesNotificationManagerCompatProvider,
                    androidStringProvider,
                    InstanceFactory(contextInstance),
                    defaultEnterpriseServiceProvider,
                    defaultAppPreferencesStoreProvider
                )
            )
            // Read by one inline creator binding below and by the conversation service.
            defaultIntentProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 0)
            notificationActionIdsProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 25)
            // Takes eleven positional arguments, five of them inline DefaultAcceptInvite
            // factories. Selectors 11, 12, 13 and 14 each take context, action ids, strings and
            // clock in that order. Selector 10 takes context, intent provider, clock and action
            // ids. The bitmap loader sits between the 13 and 11 variants. Matching is positional,
            // so reordering these changes which dependency each slot gets.
            defaultNotificationCreatorProvider = LoggedInPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                defaultNotificationChannelsProvider,
                androidStringProvider,
                providesBuildMetaProvider,
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultIntentProvider,
                    defaultSystemClockProvider,
                    notificationActionIdsProvider,
                    10
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    12
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    13
                ),
                defaultNotificationBitmapLoaderProvider,
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    11
                ),
                DefaultAcceptInvite.MetroFactory(
                    InstanceFactory(contextInstance),
                    notificationActionIdsProvider,
                    androidStringProvider,
                    defaultSystemClockProvider,
                    14
                )
            )
            // Built from the foreground binding and the scope with selector 19. Only the drawer
            // manager reads it.
            defaultAppNavigationStateServiceProvider = provider(
                DefaultIndicatorService.MetroFactory(
                    providesAppForegroundStateServiceProvider,
                    providesAppCoroutineScopeProvider,
                    19
                )
            )
            // The notification pipeline is built bottom up. The message and summary creators both
            // wrap the notification creator. The notification factory joins them with active
            // notifications. The renderer adds the displayer, enterprise service, session store
            // and analytics, and the drawer manager consumes the renderer.
            val messageCreatorFactory = CommandParser.MetroFactory(
                defaultNotificationBitmapLoaderProvider,
                androidStringProvider,
                defaultNotificationCreatorProvider,
                16
            )
            val summaryCreatorFactory = DefaultIndicatorService.MetroFactory(
                androidStringProvider,
                defaultNotificationCreatorProvider,
                12
            )
            val notificationFactory = TroubleshootTestSuite.MetroFactory(
                defaultNotificationCreatorProvider,
                messageCreatorFactory,
                summaryCreatorFactory,
                defaultActiveNotificationsProvider,
                7
            )
            val notificationRendererFactory = RootPresenter.MetroFactory(
                defaultNotificationDisplayerProvider,
                notificationFactory,
                defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
                noopAnalyticsServiceProvider,
                4
            )
            defaultNotificationDrawerManagerProvider = provider(
                HomePresenter.MetroFactory(
                    defaultNotificationDisplayerProvider,
                    notificationRendererFactory,
                    defaultAppNavigationStateServiceProvider,
                    providesAppCoroutineScopeProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultActiveNotificationsProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider
                )
            )
            // Built after the drawer manager because its inline CommandParser binding, selector
            // 15, takes the drawer manager along with the session cache and call event resolver. A
            // second inline DefaultAcceptInvite, selector 1, uses the image loader and bitmap
            // loader. The result then feeds the call entry point two statements below.
            defaultActiveCallManagerProvider = provider(
                LoggedInPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    CommandParser.MetroFactory(
                        matrixSessionCacheProvider,
                        defaultNotificationDrawerManagerProvider,
                        defaultCallNotificationEventResolverProvider,
                        15
                    ),
                    DefaultAcceptInvite.MetroFactory(
                        InstanceFactory(contextInstance),
                        matrixSessionCacheProvider,
                        defaultImageLoaderHolderProvider,
                        defaultNotificationBitmapLoaderProvider,
                        1
                    ),
                    providesNotificationManagerCompatProvider,
                    matrixSessionCacheProvider,
                    defaultCurrentCallServiceProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSystemClockProvider
                )
            )
            defaultActiveRoomsHolderProvider = provider(DefaultActiveRoomsHolder.MetroFactory.INSTANCE)
            defaultElementCallEntryPointProvider = SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultActiveCallManagerProvider,
                1
            )
            // SendQueues with selector 7 over context and clock. The same class also produced the
            // network monitor (15) and the entry point (1), and later gives seen invites (3),
            // permission state (29) and the file size formatter (21).
            liveLocationSharingCoordinatorProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSystemClockProvider, 7)
            )
            defaultSessionPreferencesStoreFactoryProvider = provider(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 1)
            )
            // Reads the drawer manager and the scope with selector 13. Only the notification
            // result processor receives it.
            defaultOnNotifiableEventReceivedProvider = DefaultIndicatorService.MetroFactory(
                defaultNotificationDrawerManagerProvider,
                providesAppCoroutineScopeProvider,
                13
            )
            // Uses DiagnosticPushHandler.MetroFactory.INSTANCE$1, while
            // diagnosticPushHandlerProvider further down uses INSTANCE, so the two fields hold
            // different preset objects of one class.
            notificationClickHandlerProvider = provider(DiagnosticPushHandler.MetroFactory.`INSTANCE$1`)
            defaultFetchPushForegroundServiceManagerProvider = provider(
                DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 2)
            )
            // Built from the context with selector 28. Both the push history service and the push
            // data store read it.
            providesPushDatabaseProvider = provider(VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 28))
            // Built from the push database, clock and context with selector 17. The result
            // processor and the push handler take it.
            defaultPushHistoryServiceProvider = MatrixSessionCache.MetroFactory(
                providesPushDatabaseProvider,
                defaultSystemClockProvider,
                InstanceFactory(contextInstance),
                17
            )
            // Depends only on the clock. The result processor and the notifiable event resolver
            // read it.
            fallbackNotificationFactoryProvider = DefaultOAuthUrlParser.MetroFactory(defaultSystemClockProvider, 24)
            defaultLocaleChangeObserverProvider = provider(VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 1))
            // Three different preset objects of ProvidesClockMetroFactory, INSTANCE$2, INSTANCE$1
            // and INSTANCE, are stored as timezone, locale and clock. Only the locale one is read
            // outside the date chain, by the duration formatter.
            providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
            providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`
            providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
            // In the date chain, the formatters depend on the locale change observer and the local
            // date-time binding on clock and timezone. The day formatter combines both, which
            // fixes the order of these three lines.
            dateFormattersProvider = provider(DefaultOAuthUrlParser.MetroFactory(defaultLocaleChangeObserverProvider, 9))
            localDateTimeProvider = DefaultIndicatorService.MetroFactory(providesClockProvider, providesTimezoneProvider, 3)
            defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(localDateTimeProvider, dateFormattersProvider, 10)
            // Selector 2 is assembled from four inline bindings plus the day formatter, and each
            // inline binding reuses the local date-time binding and the formatters. This local is
            // read only by the push data store.
            val dateFormatterFactory = RootPresenter.MetroFactory(
                LoginModePresenter.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider,
                    defaultDateFormatterDayProvider,
                    5
                ),
                CommandParser.MetroFactory(androidStringProvider, localDateTimeProvider, dateFormattersProvider, 11),
                defaultDateFormatterDayProvider,
                DefaultLogoutUseCase.MetroFactory(localDateTimeProvider, dateFormattersProvider, 29),
                DefaultIndicatorService.MetroFactory(localDateTimeProvider, dateFormattersProvider, 1),
                2
            )
            // Reads the push database, the date formatter, the dispatchers and the data store
            // factory. The battery optimisation store (27) and an inline binding for the push
            // handler (26) derive from it, and the push service reads it directly.
            defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                providesPushDatabaseProvider,
                dateFormatterFactory,
                providesCoroutineDispatchersProvider,
                defaultPreferencesDataStoreFactoryProvider,
                9
            )
            defaultMutableBatteryOptimizationStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27)
            defaultUserPushStoreFactoryProvider = provider(
                IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultPreferencesDataStoreFactoryProvider, 6)
            )
            // Takes four inputs and no selector. Only the result processor uses it.
            val notificationCleanerFactory = DefaultAcceptInvite.MetroFactory(
                defaultActiveNotificationsProvider,
                defaultNotificationDisplayerProvider,
                InstanceFactory(contextInstance),
                androidStringProvider
            )
            // Joins push history, battery optimisation, fallback notifications, the user push
            // store, the cleaner, the notifiable-event receiver, the call entry point, the
            // channels and the scope. The push handler then takes it, so it must come first.
            defaultNotificationResultProcessorProvider = provider(
                HomePresenter.MetroFactory(
                    defaultPushHistoryServiceProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    fallbackNotificationFactoryProvider,
                    defaultUserPushStoreFactoryProvider,
                    notificationCleanerFactory,
                    defaultOnNotifiableEventReceivedProvider,
                    defaultElementCallEntryPointProvider,
                    defaultNotificationChannelsProvider,
                    providesAppCoroutineScopeProvider
                )
            )
            diagnosticPushHandlerProvider = provider(DiagnosticPushHandler.MetroFactory.INSTANCE)
            // The client secret binding on the next line wraps this store, and the push service
            // also receives the store itself.
            dataStorePushClientSecretStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                1
            )
            defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(dataStorePushClientSecretStoreProvider, 13)
            // A local with three inputs and no selector. It reaches the push handler only inside a
            // DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl held by an
            // InstanceFactory.
            val syncPendingNotificationsRequestBuilderFactory = UserProfileNode.MetroFactory(
                defaultBuildVersionSdkIntProvider,
                defaultNetworkMonitorProvider,
                defaultFeatureFlagServiceProvider
            )
            // Takes twelve positional arguments. The first is an inline binding over the push data
            // store with selector 26, distinct from the battery optimisation store's selector 27.
            defaultPushHandlerProvider = provider(
                DefaultPushHandler.MetroFactory(
                    DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 26),
                    defaultPushClientSecretProvider,
                    providesBuildMetaProvider,
                    diagnosticPushHandlerProvider,
                    defaultPushHistoryServiceProvider,
                    defaultUserPushStoreFactoryProvider,
                    noopAnalyticsServiceProvider,
                    defaultSystemClockProvider,
                    defaultWorkManagerSchedulerProvider,
                    InstanceFactory(
                        DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(syncPendingNotificationsRequestBuilderFactory)
                    ),
                    defaultNotificationResultProcessorProvider,
                    providesCoroutineDispatchersProvider
                )
            )
            // Feeds the OkHttp client through selector 18 and adds the JSON provider with selector
            // 0. The push provider chain below is built on top of it.
            retrofitFactoryProvider = RetrofitFactory.MetroFactory(
                DefaultOAuthUrlParser.MetroFactory(providesOkHttpClientProvider, 18),
                defaultJsonProvider,
                0
            )
            // The only reader of the shared preferences binding. The unregister use case, the
            // pusher chain and the unified push provider factory all read this store.
            sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTest.MetroFactory(
                InstanceFactory(contextInstance),
                providesSharedPreferencesProvider,
                5
            )
            // Built from build meta, the client secret and the user push store with selector 13.
            // Only the unregister use case reads it.
            defaultPusherSubscriberProvider = CommandParser.MetroFactory(
                providesBuildMetaProvider,
                defaultPushClientSecretProvider,
                defaultUserPushStoreFactoryProvider,
                13
            )
            endpointRegistrationHandlerProvider = provider(EndpointRegistrationHandler.MetroFactory.INSTANCE)
            defaultUnregisterUnifiedPushUseCaseProvider = MatrixSessionCache.MetroFactory(
                InstanceFactory(contextInstance),
                sharedPreferencesUnifiedPushStoreProvider,
                defaultPusherSubscriberProvider,
                18
            )
            // Three inline layers deep: the Retrofit binding goes through DefaultOAuthUrlParser
            // selector 28, then DefaultTestPush 11, then DefaultTestPush 0. This local is passed
            // only to the push service.
            val pushProvidersFactory = DefaultTestPush.MetroFactory(
                DefaultTestPush.MetroFactory(DefaultOAuthUrlParser.MetroFactory(retrofitFactoryProvider, 28), 11),
                0
            )
            // Wrapped by singleton(...) rather than provider(...), like DefaultFeaturesProvider
            // earlier. Its six inputs include two inline bindings and a DefaultIndicatorService
            // binding, selector 15, over the client secret and the unified push store.
            val unifiedPushProviderFactory = singleton(
                DefaultFtueService.MetroFactory(
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 3),
                    IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), endpointRegistrationHandlerProvider, 4),
                    defaultUnregisterUnifiedPushUseCaseProvider,
                    defaultPushClientSecretProvider,
                    sharedPreferencesUnifiedPushStoreProvider,
                    DefaultIndicatorService.MetroFactory(
                        defaultPushClientSecretProvider,
                        sharedPreferencesUnifiedPushStoreProvider,
                        15
                    )
                )
            )
            // Takes nine positional inputs. The last is an inline LoginModePresenter binding,
            // selector 10, over the enterprise service, notification creator, displayer and
            // session store.
            defaultPushServiceProvider = provider(
                HomePresenter.MetroFactory(
                    pushProvidersFactory,
                    defaultUserPushStoreFactoryProvider,
                    unifiedPushProviderFactory,
                    DefaultOAuthUrlParser.MetroFactory(defaultUserPushStoreFactoryProvider, 22),
                    defaultSessionObserverProvider,
                    dataStorePushClientSecretStoreProvider,
                    defaultPushDataStoreProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    LoginModePresenter.MetroFactory(
                        defaultEnterpriseServiceProvider,
                        defaultNotificationCreatorProvider,
                        defaultNotificationDisplayerProvider,
                        databaseSessionStoreProvider,
                        10
                    )
                )
            )
            unifiedPushRemovedGatewayThrottlerProvider = provider(
                DefaultOAuthUrlParser.MetroFactory(providesAppCoroutineScopeProvider, 29)
            )
            preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 29)
            defaultBugReporterUrlProvider = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
                25
            )
            defaultScreenshotHolderProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 20))
            rustTracingServiceProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 15)
            // Takes thirteen inputs, among them the crash store, screenshot holder, OkHttp client,
            // user agent, session store, report URL, SDK metadata, session cache and tracing
            // service. The log files remover and the first app migration are derived from it on
            // the following lines.
            defaultBugReporterProvider = provider(
                DefaultBugReporter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    defaultScreenshotHolderProvider,
                    preferencesCrashDataStoreProvider,
                    providesCoroutineDispatchersProvider,
                    providesOkHttpClientProvider,
                    defaultUserAgentProvider,
                    databaseSessionStoreProvider,
                    providesBuildMetaProvider,
                    defaultBugReporterUrlProvider,
                    rustSdkMetadataProvider,
                    matrixSessionCacheProvider,
                    rustTracingServiceProvider
                )
            )
            defaultLogFilesRemoverProvider = DefaultOAuthUrlParser.MetroFactory(defaultBugReporterProvider, 1)
            appMigration01Provider = DefaultTestPush.MetroFactory(defaultLogFilesRemoverProvider, 7)
            val announcementStoreFactory = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
            // Receives announcementStoreFactory twice: once directly and once through
            // DefaultTestPush selector 1.
            defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreFactory,
                DefaultTestPush.MetroFactory(announcementStoreFactory, 1),
                1
            )
            // Same class and data store input as announcementStoreFactory, but selector 0 instead
            // of 1, so it is a separate store. Only the migration presenter reads it.
            val migrationStoreFactory = DefaultMigrationStore.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 0)
            // Sizes 10 and 0 match the ten addProvider calls that follow and the absence of
            // collection providers.
            val migrationsBuilder = SetFactory.Builder<Any>(10, 0)
            // appMigration01Provider enters this set twice: here through DefaultMigrationStore
            // selector 21, and again unwrapped as the last element.
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(appMigration01Provider, 21))
            // Five migrations pair the session store with another binding through
            // DefaultLogoutUseCase selectors 18, 21, 22, 19 and 20. The partners are the session
            // preferences factory, session cache, scheduler, base directory and cache directory.
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultSessionPreferencesStoreFactoryProvider, 18)
            )
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(defaultAnnouncementServiceProvider, 23))
            migrationsBuilder.addProvider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 16))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, matrixSessionCacheProvider, 21)
            )
            migrationsBuilder.addProvider(DefaultMigrationStore.MetroFactory(defaultLogFilesRemoverProvider, 22))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultWorkManagerSchedulerProvider, 22)
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesBaseDirectoryProvider, 19)
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesCacheDirectoryProvider, 20)
            )
            migrationsBuilder.addProvider(appMigration01Provider)
            val migrations = migrationsBuilder.build()
            // Combines the migration store with the finished set using selector 8. The set is
            // built before this line, so every migration provider above is included.
            migrationPresenterProvider = provider(RetrofitFactory.MetroFactory(migrationStoreFactory, migrations, 8))
            defaultSeenInvitesStoreFactoryProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 3)
            )
            deviceUnlockCallbackHolderProvider = provider(DeviceUnlockCallbackHolder.MetroFactory.INSTANCE)
            // Built from the enterprise service, app preferences and scope. The save-to-history
            // binding later reads it.
            accountProviderDataSourceProvider = provider(
                CommandParser.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    defaultAppPreferencesStoreProvider,
                    providesAppCoroutineScopeProvider,
                    3
                )
            )
            // Combines an inline DefaultAudioFocus binding (27), the scope, the authentication
            // service and an inline DefaultOAuthUrlParser binding (14) over
            // rustClientBuilderProvider.
            defaultElementClassicConnectionProvider = provider(
                TroubleshootTestSuite.MetroFactory(
                    DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 27),
                    providesAppCoroutineScopeProvider,
                    rustMatrixAuthenticationServiceProvider,
                    DefaultOAuthUrlParser.MetroFactory(rustClientBuilderProvider, 14)
                )
            )
            defaultCacheServiceProvider = provider(DefaultCacheService.MetroFactory.INSTANCE)
            defaultSystemNotificationsEnabledProvider = provider(
                DefaultMigrationStore.MetroFactory(providesNotificationManagerCompatProvider, 26)
            )
            // The rageshake, clipboard helper and date-time observer bindings all come from
            // DefaultAudioFocus with the context, differing only by selectors 19, 25 and 28. The
            // screenshot holder used selector 20 and one migration 16.
            defaultRageShakeProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 19))
            androidClipboardHelperProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 25))
            defaultDateTimeObserverProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 28))
            // Combines the locale change observer with the locale preset through selector 2.
            defaultDurationFormatterProvider = provider(
                DefaultIndicatorService.MetroFactory(defaultLocaleChangeObserverProvider, providesLocaleProvider, 2)
            )
            providesSnackbarDispatcherProvider = provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory.INSTANCE)
            defaultEmojibaseProvider = provider(
                MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesCoroutineDispatchersProvider,
                    providesAppCoroutineScopeProvider,
                    11
                )
            )
            // Takes six inputs, including an inline DefaultIntentProvider binding with selector
            // 10, the notification manager and the data store factory.
            fullScreenIntentPermissionsPresenterProvider = provider(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 10),
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider,
                    3
                )
            )
            defaultOAuthActionFlowProvider = provider(DefaultOAuthActionFlow.MetroFactory.INSTANCE)
            defaultPermissionsStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 21)
            defaultPermissionStateProvider = provider(
                SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultPermissionsStoreProvider, 29)
            )
            // Constructed with a literal false and no providers, so it depends on nothing else in
            // the graph. The notifiable event resolver reads it.
            defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(false)
            // Supplied as a fixed Factory.Impl around a StartChatFlowNode factory over the cache
            // directory, so the resolver gets that object rather than a provider.
            val notificationMediaRepoFactory = InstanceFactory(
                DefaultNotificationMediaRepo.Factory.Impl(StartChatFlowNode.MetroFactory(providesCacheDirectoryProvider))
            )
            // Takes nine inputs, including strings, the session cache, media repository, permalink
            // parser, call event resolver, fallback notifications, feature flags and session
            // store.
            defaultNotifiableEventResolverProvider = provider(
                HomePresenter.MetroFactory(
                    androidStringProvider,
                    matrixSessionCacheProvider,
                    notificationMediaRepoFactory,
                    InstanceFactory(contextInstance),
                    defaultPermalinkParserProvider,
                    defaultCallNotificationEventResolverProvider,
                    fallbackNotificationFactoryProvider,
                    defaultFeatureFlagServiceProvider,
                    databaseSessionStoreProvider
                )
            )
            // Selector 1 takes the context, intent provider, bitmap loader, session cache, image
            // loader, lock screen service, session observer and scope.
            defaultNotificationConversationServiceProvider = provider(
                PreferencesAccountPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultIntentProvider,
                    defaultNotificationBitmapLoaderProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesAppCoroutineScopeProvider,
                    1
                )
            )
            defaultAppErrorStateServiceProvider = provider(DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 4))
            defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(defaultBugReporterUrlProvider, 28)
            // Selector 6 combines the rageshake binding, an inline data store binding (2) and the
            // availability binding that derives from the bug report URL.
            defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(
                defaultRageShakeProvider,
                DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 2),
                defaultRageshakeFeatureAvailabilityProvider,
                6
            )
            defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
                defaultIsEnterpriseBuildProvider,
                defaultEnterpriseServiceProvider,
                10
            )
            noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcher.MetroFactory.INSTANCE
            androidFileSizeFormatterProvider = SendQueues.MetroFactory(
                InstanceFactory(contextInstance),
                defaultBuildVersionSdkIntProvider,
                21
            )
            // Built from the account provider data source and the app preferences store with
            // selector 11. The login mode presenter takes it.
            saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
                accountProviderDataSourceProvider,
                defaultAppPreferencesStoreProvider,
                11
            )
            // Takes the permissions store and an inline VideoCompressor binding (25). It becomes
            // the fixed DefaultPermissionsPresenter.Factory.Impl held by factoryProvider.
            val permissionsPresenterFactory = NotLoggedInFlowNode.MetroFactory(
                defaultPermissionsStoreProvider,
                VideoCompressor.MetroFactory(InstanceFactory(contextInstance), 25)
            )
            factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
            // IntentResolver selector 10 sits over a RoomListFiltersPresenter factory built with
            // 1, the permission state and the SDK level. RetrofitFactory selector 5 then combines
            // it with factoryProvider.
            localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(
                IntentResolver.MetroFactory(
                    RoomListFiltersPresenter.MetroFactory(1),
                    defaultPermissionStateProvider,
                    defaultBuildVersionSdkIntProvider,
                    10
                ),
                factoryProvider,
                5
            )
            // The final statement. It reads the OAuth action flow, the authentication service, the
            // permission gate and the save-to-history binding, all assigned above.
            loginModePresenterProvider = LoginModePresenter.MetroFactory(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
                0
            )
        }
    }
}
