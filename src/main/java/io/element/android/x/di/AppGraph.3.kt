/*
 * Holds the app-wide object graph: the nested Impl keeps one lateinit slot per binding, covering
 * session storage, networking, push and notifications, lock screen, date formatting, bug
 * reporting, migration and login. Each slot holds either a Metro Provider of a concrete type or a
 * particular MetroFactory class, and a consumer gets an instance by reading the slot and invoking
 * what it holds. Impl has no constructor parameters or initializers, so every slot starts
 * unassigned and must be set before its first read. Internal slots are state shared across the
 * module, while private slots are reachable only from Impl's own code.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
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
 * Being abstract, AppGraph can't be instantiated directly. Impl is nested rather than inner, so it
 * neither extends AppGraph nor carries a reference to an enclosing AppGraph object.
 */
abstract class AppGraph {
    /**
     * Kotlin flags every use of Impl as deprecated at the default WARNING level without stopping
     * the build. Implementing NodeFactoriesBindings lets an Impl be passed wherever that interface
     * is expected.
     */
    @Deprecated("")
    class Impl : NodeFactoriesBindings {
        /**
         * The only public slot, so any holder of an Impl can read or replace the application
         * object. It is typed as ElementXApplication, narrower than the plain Context slot below,
         * so only that application class fits here.
         */
        lateinit var contextInstance: ElementXApplication
        /**
         * Kept apart from contextInstance and typed as plain Context, so any Context fits. Being
         * private, it can be assigned and read only inside Impl.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * The declared type is AppGraph.Impl, so this slot can point back at the same object,
         * letting module code hand the graph itself to collaborators.
         */
        internal lateinit var thisGraphInstance: AppGraph.Impl
        /**
         * Provider slots such as this one are read by invoking the held Provider. Whether each
         * call returns a fresh object or a shared one depends on the Provider assigned, not on
         * this declaration. A read before assignment throws UninitializedPropertyAccessException,
         * which can be avoided with this::field.isInitialized wherever the property is visible.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        /**
         * lateinit needs a non-null type, so this slot can never hold null, only be unassigned.
         */
        internal lateinit var providesSharedPreferencesProvider: Provider<SharedPreferences>
        /**
         * The declared type is VideoCompressor.MetroFactory, not a Provider, so only that factory
         * class can be stored here whatever the field name suggests. Readers get that factory's
         * members.
         */
        private lateinit var providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory
        /**
         * Internal Provider slots like this one are the graph's outputs for module code. The
         * private factory-typed slots interleaved with them can't be read from outside Impl.
         */
        internal lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        internal lateinit var noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        /**
         * This slot and defaultIntentProvider further down share
         * DefaultIntentProvider.MetroFactory, so the type checker can't tell them apart. Each
         * assignment has to be matched by field name.
         */
        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        /**
         * This type names one provides method of AppBindingContainer.
         * providesBaseDirectoryProvider uses the sibling ProvidesBaseDirectoryMetroFactory, so the
         * two directory slots can't be swapped by type.
         */
        private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        private lateinit var defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory
        /**
         * BuildType stays private while BuildMeta on the next line is internal. Module code can
         * therefore reach build metadata, but not this provider.
         */
        private lateinit var providesBuildTypeProvider: Provider<BuildType>
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        internal lateinit var defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        /**
         * This slot and rustSdkMetadataProvider have the same RustSdkMetadata.MetroFactory type,
         * so assigning one value to both type-checks. Only the name keeps their roles apart.
         */
        private lateinit var rustClientBuilderProvider: RustSdkMetadata.MetroFactory
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        internal lateinit var defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        /**
         * Internal, so module code can reach the session database store through this Provider
         * without going through any factory slot.
         */
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        /**
         * Typed with the concrete androidx WorkManagerImpl rather than the WorkManager interface,
         * so the assigned Provider must yield that implementation class. It is private, while the
         * scheduler slot two lines down is internal.
         */
        private lateinit var providesWorkManagerProvider: Provider<WorkManagerImpl>
        internal lateinit var defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        internal lateinit var defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private lateinit var rustMatrixClientFactoryProvider: RustMatrixClientFactory.MetroFactory
        private lateinit var providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory
        /**
         * Six private slots in Impl share RetrofitFactory.MetroFactory: this one,
         * defaultEnterpriseServiceProvider, defaultDateFormatterDayProvider,
         * retrofitFactoryProvider, defaultAnnouncementServiceProvider and
         * localNetworkPermissionGateProvider. Only their names separate them.
         */
        private lateinit var sessionPathsFactoryProvider: RetrofitFactory.MetroFactory
        private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
        /**
         * This slot, defaultPushClientSecretProvider and appMigration01Provider share
         * DefaultTestPush.MetroFactory.
         */
        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
        /**
         * Shares DefaultOAuthRedirectUrlProvider.MetroFactory with
         * dataStorePushClientSecretStoreProvider further down.
         */
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        /**
         * Holds a Provider of MatrixSessionCache, while defaultPushHistoryServiceProvider and
         * defaultUnregisterUnifiedPushUseCaseProvider hold MatrixSessionCache.MetroFactory. Module
         * code that needs the cache itself reads this internal slot.
         */
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * One of three private slots typed DefaultIndicatorService.MetroFactory, together with
         * defaultOnNotifiableEventReceivedProvider and localDateTimeProvider.
         */
        private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        private lateinit var dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        /**
         * An okhttp3 OkHttpClient owns its own connection and thread pools. If the assigned
         * Provider builds a new client per call, callers should keep the one they get rather than
         * invoke repeatedly.
         */
        internal lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>
        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        /**
         * Shares IgnoredUsersTest.MetroFactory with defaultNotificationDisplayerProvider and
         * sharedPreferencesUnifiedPushStoreProvider.
         */
        private lateinit var defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory
        internal lateinit var defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        /**
         * Shares CommandParser.MetroFactory with defaultPusherSubscriberProvider.
         */
        private lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        /**
         * One of four private slots typed DefaultLogoutUseCase.MetroFactory, together with
         * defaultBugReporterUrlProvider, defaultAccountProviderAccessControlProvider and
         * saveAccountProviderToHistoryProvider.
         */
        private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * This slot holds the KeyStoreSecretKeyRepository factory class. The next one holds a
         * Provider of the repository itself, so code wanting a repository instance reads the
         * latter.
         */
        private lateinit var aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        private lateinit var keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        /**
         * The biometric, PIN and lock-screen service Providers are internal, so module code can
         * reach each of them without the private LockScreenConfig factory above.
         */
        internal lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        /**
         * Seven private slots share DefaultOAuthUrlParser.MetroFactory: this one,
         * notificationActionIdsProvider, fallbackNotificationFactoryProvider,
         * defaultMutableBatteryOptimizationStoreProvider, rustTracingServiceProvider,
         * defaultLogFilesRemoverProvider and defaultPermissionsStoreProvider.
         */
        private lateinit var defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory
        internal lateinit var defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Holds LoggedInPresenter.MetroFactory, so only that factory class can be assigned here.
         */
        private lateinit var defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory
        internal lateinit var defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        internal lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        internal lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        /**
         * Shares SendQueues.MetroFactory with androidFileSizeFormatterProvider.
         */
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        internal lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        private lateinit var defaultOnNotifiableEventReceivedProvider: DefaultIndicatorService.MetroFactory
        internal lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        /**
         * Private, whereas the push database Provider just below is internal, so module code can
         * reach the database but not this manager through Impl.
         */
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        internal lateinit var providesPushDatabaseProvider: Provider<PushDatabaseImpl>
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        private lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        /**
         * The timezone, locale and clock slots are all
         * DateFormatterBindingContainer.ProvidesClockMetroFactory. Any of the three accepts the
         * same value, so assignments must follow the field names.
         */
        private lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        /**
         * Internal, unlike the three clock-factory slots above it, so module code reads date
         * formatting through this Provider.
         */
        internal lateinit var dateFormattersProvider: Provider<DateFormatters>
        private lateinit var localDateTimeProvider: DefaultIndicatorService.MetroFactory
        private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
        /**
         * Shares LoginModePresenter.MetroFactory with loginModePresenterProvider at the end of
         * Impl.
         */
        private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        internal lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        /**
         * The push handler Provider is private while defaultPushServiceProvider is internal, so
         * module code reaches push handling only through the service slot.
         */
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        internal lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory
        internal lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        private lateinit var unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
        /**
         * Shares DefaultMigrationStore.MetroFactory with
         * defaultRageshakeFeatureAvailabilityProvider.
         */
        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
        private lateinit var defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory
        internal lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        private lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        private lateinit var defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var appMigration01Provider: DefaultTestPush.MetroFactory
        private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Private, so the migration presenter can be reached only through Impl's own code, not
         * through a module read.
         */
        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>
        internal lateinit var defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory>
        internal lateinit var deviceUnlockCallbackHolderProvider: Provider<DeviceUnlockCallbackHolder>
        internal lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        internal lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        internal lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>
        internal lateinit var defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>
        internal lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>
        internal lateinit var androidClipboardHelperProvider: Provider<AndroidClipboardHelper>
        internal lateinit var defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver>
        internal lateinit var defaultDurationFormatterProvider: Provider<DefaultDurationFormatter>
        internal lateinit var providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>
        internal lateinit var defaultEmojibaseProvider: Provider<DefaultEmojibaseProvider>
        /**
         * Invoking this slot yields a PollHistoryPresenter, as its type parameter fixes,
         * regardless of the field name.
         */
        internal lateinit var fullScreenIntentPermissionsPresenterProvider: Provider<PollHistoryPresenter>
        internal lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
        /**
         * Private, while the notification conversation service below is internal.
         */
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        internal lateinit var defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        internal lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        /**
         * The only slot typed IntentResolver.MetroFactory.
         */
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
        private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Analytics are wired with no-op types: noopAnalyticsServiceProvider holds a Provider of
         * NoopAnalyticsService, and this slot holds NoopAnalyticsColdStartWatcher's factory.
         */
        private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
        private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Metro's InstanceFactory returns the instance it was created with on every call. The star
         * projection means readers of this slot see that value only as its upper bound and must
         * cast it to use its members.
         */
        private lateinit var factoryProvider: InstanceFactory<*>
        private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
        /**
         * Last slot. Like every slot here, it must be assigned before any read reaches it, or the
         * read throws UninitializedPropertyAccessException.
         */
        private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    }
}
