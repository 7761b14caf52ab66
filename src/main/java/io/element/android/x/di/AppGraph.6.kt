/*
 * Wires the application's Android entry points to their dependencies by hand. A single Impl holds
 * provider objects for app-wide services, and each inject overload reads values from those
 * providers and writes them into fields of a receiver, activity, service or the application. Data
 * flows one way, from provider invoke() calls into field assignments. Impl caches nothing itself,
 * so every inject call asks the providers again. Some overloads also build factory chains on the
 * spot, passing providers and integer literals into MetroFactory constructors and wrapping the
 * result in InstanceFactory, and a component must go through inject before it reads those fields.
 */
package io.element.android.x.di

import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import androidx.work.impl.AutoMigration_14_15

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.io.files.NioMover
import okhttp3.Request

/**
 * Scoping container for the graph; its only member is the nested Impl class, which does all the
 * wiring.
 */
interface AppGraph {

    /**
     * Holds every provider passed in at construction and exposes accessors and inject overloads
     * while implementing NodeFactoriesBindings. The constructor values are its only state, so two
     * calls share nothing except what the providers themselves return. Fields typed as a
     * MetroFactory are read through invoke() and cast to the concrete type each caller needs.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        private val androidStringProvider: DefaultTestPush.MetroFactory,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>,
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>,
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>,
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory,
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
        private val defaultElementCallEntryPointProvider: SendQueues.MetroFactory,
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val defaultOnNotifiableEventReceivedProvider: DefaultIndicatorService.MetroFactory,
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler>,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
        private val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory,
        internal val providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>,
    ) : NodeFactoriesBindings {
        // Builds a new DefaultTestPush on every call and sets its pushGatewayNotifyRequest to the
        // BuildMeta read from providesBuildMetaProvider just before, so the value is in place
        // before the object is returned.
        fun platformService(): DefaultTestPush {
            val buildMeta = providesBuildMetaProvider.invoke()
            val push = DefaultTestPush()
            push.pushGatewayNotifyRequest = buildMeta
            return push
        }

        // The as cast throws ClassCastException if the factory's invoke() returns anything other
        // than PreferencesCrashDataStore; the two accessors below follow the same pattern with
        // their own target types.
        fun preferencesCrashDataStore(): PreferencesCrashDataStore {
            return preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore
        }

        fun preferencesStore(): DefaultAppPreferencesStore {
            return defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
        }

        // rustTracingServiceProvider is declared as a DefaultOAuthUrlParser.MetroFactory, so its
        // result only becomes a RustTracingService through this cast.
        fun tracingService(): RustTracingService {
            return rustTracingServiceProvider.invoke() as RustTracingService
        }

        // No cast is needed here because providesSnackbarDispatcherProvider is already typed as
        // Provider of SnackbarDispatcher.
        fun snackbarDispatcher(): SnackbarDispatcher {
            return providesSnackbarDispatcherProvider.invoke()
        }

        /**
         * Inject dependencies into the decline call receiver.
         */
        fun inject(receiver: DeclineCallBroadcastReceiver) {
            // Both fields are filled from their providers at injection time, so the receiver must
            // not read them before this call.
            receiver.activeCallManager = defaultActiveCallManagerProvider.invoke()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Inject dependencies into notification action broadcast receiver.
         */
        fun inject(receiver: NotificationBroadcastReceiver) {
            // Each dependency is resolved into a local first, in the order the
            // CallScreenPresenter.MetroFactory constructor takes them, so the ten constructor
            // arguments line up one to one with these locals.
            val appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
            // The explicit MatrixClientProvider type means the session cache is handed to the
            // factory through that interface.
            val sessionCache: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            val sessionPreferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider.invoke()
            val defaultNotificationDrawerManager = defaultNotificationDrawerManagerProvider.invoke()
            val notificationActionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            // Created directly on each call rather than through defaultSystemClockProvider, so
            // this receiver gets its own clock instance.
            val systemClock = DefaultSystemClock()
            val onNotifiableEventReceived = defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            // A new NioMover is likewise constructed here instead of being taken from a provider.
            val nioMover = NioMover()
            val activeRoomsHolder = defaultActiveRoomsHolderProvider.invoke()
            val factory = CallScreenPresenter.MetroFactory(
                appCoroutineScope,
                sessionCache,
                sessionPreferencesStoreFactory,
                defaultNotificationDrawerManager,
                notificationActionIds,
                systemClock,
                onNotifiableEventReceived,
                stringProvider,
                nioMover,
                activeRoomsHolder,
            )
            // The receiver stores the assembled factory itself, not a presenter built from it, as
            // its handler.
            receiver.notificationBroadcastReceiverHandler = factory
        }

        /**
         * Inject dependencies into the test notification receiver.
         */
        fun inject(receiver: TestNotificationReceiver) {
            // Only one field is set, and its value comes straight from
            // notificationClickHandlerProvider.
            receiver.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        /**
         * Inject dependencies into the element call activity.
         */
        fun inject(activity: ElementCallActivity) {
            // Builds a factory chain from the bottom up: indicatorFactory feeds
            // troubleshootFactory, which together with migrationFactory feeds callScreenFactory.
            // Each inner factory must exist before the one that takes it. The integer literals are
            // passed through unchanged.
            val indicatorFactory = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                noopAnalyticsServiceProvider,
                6,
            )
            val troubleshootFactory = TroubleshootTestSuite.MetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                indicatorFactory,
                defaultActiveRoomsHolderProvider,
                1,
            )
            val migrationFactory = DefaultMigrationStore.MetroFactory(defaultJsonProvider, 2)
            // Unlike the notification receiver overload, this CallScreenPresenter.MetroFactory
            // receives the providers and factories themselves rather than values already read from
            // them.
            val callScreenFactory = CallScreenPresenter.MetroFactory(
                troubleshootFactory,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                defaultActiveCallManagerProvider,
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                migrationFactory,
            )
            // InstanceFactory wraps the ready Factory.Impl, and invoke() hands back that wrapped
            // object, so the activity receives the Factory.Impl built around callScreenFactory.
            activity.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(callScreenFactory)).invoke()
            // This cast and the one on enterpriseService throw ClassCastException during injection
            // if the MetroFactory result is not the expected concrete type.
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // Every injection creates a new PictureInPicturePresenter around a new Pool built from
            // the application context and a fixed literal.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(
                Pool(21, contextInstance),
            )
            activity.buildMeta = providesBuildMetaProvider.invoke()
            // Built from contextInstance, the application held by Impl, rather than from the
            // activity being injected.
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            activity.consoleMessageLogger = AutoMigration_14_15(16)
        }

        /**
         * Inject dependencies into the incoming call activity.
         */
        fun inject(activity: IncomingCallActivity) {
            // Sets the same shared fields as the call activity, plus the entry point, active call
            // manager and app scope. The entry point comes from a SendQueues.MetroFactory and is
            // cast to DefaultElementCallEntryPoint.
            activity.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            activity.activeCallManager = defaultActiveCallManagerProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
            activity.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Inject dependencies into the pin unlock activity.
         */
        fun inject(activity: PinUnlockActivity) {
            // Two DefaultLogoutUseCase.MetroFactory instances are built from different provider
            // pairs: one from the session store and session cache, one from the biometric and PIN
            // managers. Both go into the builder below alongside those same managers.
            val sessionFactory = DefaultLogoutUseCase.MetroFactory(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
                0,
            )
            val lockFactory = DefaultLogoutUseCase.MetroFactory(
                defaultBiometricAuthenticatorManagerProvider,
                defaultPinCodeManagerProvider,
                9,
            )
            // Receives providers and the two factories positionally, so swapping arguments changes
            // which dependency lands in which slot. PinUnlockPresenter.Factory.Impl then wraps the
            // result.
            val builder = Request.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                sessionFactory,
                providesAppCoroutineScopeProvider,
                lockFactory,
            )
            // Uses the same InstanceFactory wrapping as the call activity, so the activity
            // receives the Factory.Impl built around builder.
            activity.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke()
            activity.lockScreenService = defaultLockScreenServiceProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
        }

        // Fills the live location service's coordinator, notification creator, preferences store,
        // foreground state and app scope from the graph.
        fun inject(service: LiveLocationSharingService) {
            service.coordinator = liveLocationSharingCoordinatorProvider.invoke()
            val buildMeta = providesBuildMetaProvider.invoke()
            // The notification creator is built fresh on each injection from the application
            // context and the BuildMeta read on the line above.
            service.notificationCreator = PlatformAutofillManagerImpl(contextInstance, buildMeta)
            service.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            // The foreground state value comes from a DefaultIntentProvider.MetroFactory and is
            // cast to DefaultAppForegroundStateService, which throws ClassCastException if the
            // types differ.
            service.appForegroundStateService = providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            service.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Inject dependencies into the application.
         */
        fun inject(application: ElementXApplication) {
            // Only sdkMetadata is set, using a RustSdkMetadata constructed directly here;
            // rustSdkMetadataProvider is not read.
            application.sdkMetadata = RustSdkMetadata()
        }
    }
}
