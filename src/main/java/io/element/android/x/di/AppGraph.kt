/*
 * Wires the application's dependency graph by hand. Impl takes the application object and, in a
 * single init block, builds one factory or provider object per binding. Each one receives the
 * providers it depends on as constructor arguments. The init block never calls get on any of them,
 * so service objects are produced later, when a holder of a provider asks for one. The context
 * enters through InstanceFactory wrappers. A few roots (coroutine scope, dispatchers, build
 * metadata, preferences data store factory, session store) feed most later bindings. Every field
 * is a val assigned in init, so the statements must stay in dependency order.
 */
/*
 * Wires the application's Android entry points to their dependencies by hand. A single Impl holds
 * provider objects for app-wide services, and each inject overload reads values from those
 * providers and writes them into fields of a receiver, activity, service or the application. Data
 * flows one way, from provider invoke() calls into field assignments. Impl caches nothing itself,
 * so every inject call asks the providers again. Some overloads also build factory chains on the
 * spot, passing providers and integer literals into MetroFactory constructors and wrapping the
 * result in InstanceFactory, and a component must go through inject before it reads those fields.
 */
/*
 * Acts as the application-wide object graph: it holds providers and factories for app services and
 * exposes accessor methods that resolve them on request. Most accessors just invoke one stored
 * provider, while cacheCleaner, getWorkerProviders and inject build objects from several providers
 * in one call. The graph passes itself to child graphs, the QR login graph and the session graph
 * factory, so they can use the same providers. Each accessor call invokes its provider again, and
 * the graph adds no caching of its own. inject fills every dependency field of a
 * VectorUnifiedPushMessagingReceiver, so it must run before the receiver uses any of them.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import androidx.compose.ui.node.NodeChain
import androidx.work.impl.AutoMigration_14_15
import androidx.work.impl.WorkManagerImpl
import coil3.svg.internal.AndroidSvg
import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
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
import io.element.android.libraries.featureflag.impl.DefaultFeaturesProvider
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider
import java.io.File
import io.element.android.libraries.di.ModuleNameRetriever
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.io.files.NioMover
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Holds only the nested Impl class. The graph is created by constructing Impl with the application
 * object. After that, its internal fields are visible to the rest of the module and its private
 * ones are not.
 */
/**
 * AppGraph declares no members of its own here; all wiring lives in the nested Impl class, which a
 * caller constructs with every provider and then queries through NodeFactoriesBindings.
 */
/**
 * Scoping container for the graph; its only member is the nested Impl class, which does all the
 * wiring.
 */
interface AppGraph {
    /**
     * An empty Deprecated message still makes Kotlin report a warning wherever Impl is referenced,
     * because the default level is WARNING. The annotation affects diagnostics only, not runtime
     * behaviour.
     */
    /**
     * Kotlin flags every use of Impl as deprecated at the default WARNING level without stopping
     * the build. Implementing NodeFactoriesBindings lets an Impl be passed wherever that interface
     * is expected.
     */
    /**
     * Any reference to this class from other code produces a deprecation warning; the message is
     * empty.
     */
    @Deprecated("")
    class Impl(
        /**
         * The only public slot, so any holder of an Impl can read or replace the application
         * object. It is typed as ElementXApplication, narrower than the plain Context slot below,
         * so only that application class fits here.
         */
        /**
         * Exposed as a JvmField, so Java callers read it directly as a field rather than through a
         * getter.
         */
        @JvmField
        val contextInstance: ElementXApplication
    ) : NodeFactoriesBindings {
        /**
         * Stores the constructor argument as a plain Context, which compiles only because
         * ElementXApplication is a Context subtype. The init block builds its InstanceFactory
         * wrappers from contextInstance directly, not from this field.
         */
        /**
         * This Context is wrapped in an InstanceFactory in getWorkerProviders, so it can sit in
         * argument lists that expect providers.
         */
        /**
         * Kept apart from contextInstance and typed as plain Context, so any Context fits. Being
         * private, it can be assigned and read only inside Impl.
         */
        private val contextInstanceProvider: Context
        /**
         * Refers to the graph object itself. It is set right after the context and before any
         * binding is built. It is internal, so other code in the module can reach the graph
         * through it.
         */
        /**
         * Handed to DefaultSessionGraphFactory so the child graph reaches this graph's providers.
         */
        /**
         * The declared type is AppGraph.Impl, so this slot can point back at the same object,
         * letting module code hand the graph itself to collaborators.
         */
        // Refers to this same Impl, not a copy. nodeFactories wraps it in InstanceFactory for the
        // QrCodeLoginFlowNode and LoggedInAppScopeFlowNode entries, so those factories receive the
        // whole graph rather than single providers.
        internal val thisGraphInstance: Impl
        /**
         * A root binding with no inputs and the most widely shared provider. The network monitor,
         * session observer, Rust client factory, biometric and lock screen services, drawer
         * manager, result processor, bug reporter, emojibase and conversation service all receive
         * this same object. Replacing it changes the scope every one of them sees.
         */
        /**
         * Provider slots such as this one are read by invoking the held Provider. Whether each
         * call returns a fresh object or a shared one depends on the Provider assigned, not on
         * this declaration. A read before assignment throws UninitializedPropertyAccessException,
         * which can be avoided with this::field.isInitialized wherever the property is visible.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        /**
         * lateinit needs a non-null type, so this slot can never hold null, only be unassigned.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences>
        /**
         * Typed as VideoCompressor.MetroFactory and kept as that bare factory rather than passed
         * through provider(...). It is built from the context with selector 27. It feeds the
         * active notifications, notification displayer, notification channels, system
         * notifications check, full-screen intent presenter and the active call manager.
         */
        /**
         * The declared type is VideoCompressor.MetroFactory, not a Provider, so only that factory
         * class can be stored here whatever the field name suggests. Readers get that factory's
         * members.
         */
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory
        /**
         * Internal Provider slots like this one are the graph's outputs for module code. The
         * private factory-typed slots interleaved with them can't be read from outside Impl.
         */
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
        /**
         * Some fields use a concrete factory type instead of Provider; callers either pass the factory
         * on as it is or cast its invoke result.
         */
        /**
         * This slot and defaultIntentProvider further down share
         * DefaultIntentProvider.MetroFactory, so the type checker can't tell them apart. Each
         * assignment has to be matched by field name.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>
        /**
         * Built straight from the context with no selector and left unwrapped. It is read by the
         * Rust client factory, the session paths factory, the notification media repository
         * factory and one migration, so all of them share this directory binding.
         */
        /**
         * This type names one provides method of AppBindingContainer.
         * providesBaseDirectoryProvider uses the sibling ProvidesBaseDirectoryMetroFactory, so the
         * two directory slots can't be swapped by type.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        private val defaultIsEnterpriseBuildProvider: DefaultIsEnterpriseBuild.MetroFactory
        /**
         * Private and read only once, by the build metadata binding, which therefore has to be
         * assigned after it.
         */
        /**
         * BuildType stays private while BuildMeta on the next line is internal. Module code can
         * therefore reach build metadata, but not this provider.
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
        /**
         * This slot and rustSdkMetadataProvider have the same RustSdkMetadata.MetroFactory type,
         * so assigning one value to both type-checks. Only the name keeps their roles apart.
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
        /**
         * Internal, so module code can reach the session database store through this Provider
         * without going through any factory slot.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        /**
         * Typed with the concrete WorkManagerImpl class. Only the work manager scheduler reads it.
         */
        /**
         * Typed with the concrete androidx WorkManagerImpl rather than the WorkManager interface,
         * so the assigned Provider must yield that implementation class. It is private, while the
         * scheduler slot two lines down is internal.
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
        /**
         * Six private slots in Impl share RetrofitFactory.MetroFactory: this one,
         * defaultEnterpriseServiceProvider, defaultDateFormatterDayProvider,
         * retrofitFactoryProvider, defaultAnnouncementServiceProvider and
         * localNetworkPermissionGateProvider. Only their names separate them.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory
        /**
         * Its invoke result is cast to DefaultEnterpriseService in enterpriseService and in inject, so
         * any other result type throws ClassCastException at those points.
         */
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Typed as DefaultTestPush.MetroFactory and built over the resources factory with selector
         * 14. Its strings reach the OAuth redirect URL, call notification resolver, notification
         * channels and creators, message and summary creators, date formatters, notification
         * cleaner, notifiable event resolver and app error state service.
         */
        /**
         * This slot, defaultPushClientSecretProvider and appMigration01Provider share
         * DefaultTestPush.MetroFactory.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory
        /**
         * Shares DefaultOAuthRedirectUrlProvider.MetroFactory with
         * dataStorePushClientSecretStoreProvider further down.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Read by the session cache, the classic connection binding and the login mode presenter,
         * which is the last statement in init.
         */
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        /**
         * Holds a Provider of MatrixSessionCache, while defaultPushHistoryServiceProvider and
         * defaultUnregisterUnifiedPushUseCaseProvider hold MatrixSessionCache.MetroFactory. Module
         * code that needs the cache itself reads this internal slot.
         */
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * Built from exactly the same two inputs as the feature flag source at the top of init,
         * build meta and the data store factory. It uses selector 11 instead of 5, so it is a
         * separate binding, and it is kept as a bare factory.
         */
        /**
         * One of three private slots typed DefaultIndicatorService.MetroFactory, together with
         * defaultOnNotifiableEventReceivedProvider and localDateTimeProvider.
         */
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        /**
         * The client is built as a chain: the user agent goes through DefaultOAuthUrlParser
         * selector 19, the dynamic logging interceptor is added, and RetrofitFactory selector 15
         * produces the client. The image loader holder, the Retrofit factory binding and the bug
         * reporter all take this one provider.
         */
        /**
         * An okhttp3 OkHttpClient owns its own connection and thread pools. If the assigned
         * Provider builds a new client per call, callers should keep the one they get rather than
         * invoke repeatedly.
         */
        internal val providesOkHttpClientProvider: Provider<OkHttpClient>
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        /**
         * Shares IgnoredUsersTest.MetroFactory with defaultNotificationDisplayerProvider and
         * sharedPreferencesUnifiedPushStoreProvider.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory
        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        /**
         * Shares CommandParser.MetroFactory with defaultPusherSubscriberProvider.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        /**
         * One of four private slots typed DefaultLogoutUseCase.MetroFactory, together with
         * defaultBugReporterUrlProvider, defaultAccountProviderAccessControlProvider and
         * saveAccountProviderToHistoryProvider.
         */
        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * This field holds the preset KeyStoreSecretKeyRepository.MetroFactory.INSTANCE.
         * keyStoreSecretKeyRepositoryProvider wraps a new instance of the same class built with 0.
         * The biometric manager receives them as (this, key store) and the PIN code manager as
         * (key store, this). Matching is positional, so swapping the arguments changes what each
         * manager gets.
         */
        /**
         * This slot holds the KeyStoreSecretKeyRepository factory class. The next one holds a
         * Provider of the repository itself, so code wanting a repository instance reads the
         * latter.
         */
        private val aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        /**
         * The biometric, PIN and lock-screen service Providers are internal, so module code can
         * reach each of them without the private LockScreenConfig factory above.
         */
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        /**
         * This field and notificationActionIdsProvider are both DefaultOAuthUrlParser factories:
         * this one over the notification manager binding with 23, the other over build meta with
         * 25. Across init this class is used with selectors from 1 to 29.
         */
        /**
         * Seven private slots share DefaultOAuthUrlParser.MetroFactory: this one,
         * notificationActionIdsProvider, fallbackNotificationFactoryProvider,
         * defaultMutableBatteryOptimizationStoreProvider, rustTracingServiceProvider,
         * defaultLogFilesRemoverProvider and defaultPermissionsStoreProvider.
         */
        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory
        /**
         * Read by the notification creator and the notification result processor.
         */
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Holds LoggedInPresenter.MetroFactory, so only that factory class can be assigned here.
         */
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        /**
         * Needs nine inputs: the displayer, renderer pipeline, navigation state, scope, session
         * cache, image loader, active notifications, lock screen service and session observer. It
         * must therefore follow all of them in init. The active call manager and the
         * notifiable-event receiver are built on it afterwards.
         */
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>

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
        /**
         * Passed as the second dependency of the notification worker chain in getWorkerProviders.
         */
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
        /**
         * Its result is cast to DefaultPushClientSecret each time inject invokes it, which happens
         * twice per call.
         */
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        /**
         * The push handler Provider is private while defaultPushServiceProvider is internal, so
         * module code reaches push handling only through the service slot.
         */
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        /**
         * inject invokes this twice and casts both results to SharedPreferencesUnifiedPushStore.
         */
        private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
        /**
         * Its result is cast to DefaultPusherSubscriber when inject builds the new-gateway handler.
         */
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        internal lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        /**
         * Its result is cast to DefaultUnregisterUnifiedPushUseCase when inject builds the
         * removed-gateway handler.
         */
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
            val sessionDatabaseProvider = provider<Any?>(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 5))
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
            val httpLoggingInterceptorProvider = provider<Any?>(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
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

        /**
         * Builds the map from each node class to its assisted node factory.
         */
        override fun nodeFactories(): Map<KClass<*>, Any> =
            buildMap<KClass<*>, Any>(27) {
                // The capacity of 27 passed to buildMap matches the 27 put calls below, one per
                // node class, so the map never has to grow. Every key is a distinct KClass, so no
                // entry overwrites another, and iteration follows insertion order. The
                // AccountSelectNode chain starts from the session store provider, which
                // DefaultTestPush then wraps.
                val accountSelectSessionFactory = DefaultOAuthUrlParser.MetroFactory(databaseSessionStoreProvider, 8)
                val accountSelectPresenter = DefaultTestPush(accountSelectSessionFactory)
                // Every registration follows this shape. The assisted factory is wrapped in an
                // InstanceFactory that is invoked at once, so the map stores factory objects,
                // never nodes. Callers get Any back and must cast each value to the factory type
                // they expect for that key.
                put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(26, accountSelectPresenter)).invoke())

                // Draws on five shared providers, including matrixSessionCacheProvider and
                // databaseSessionStoreProvider. rootFlowNodeFactory below also receives both
                // directly, so the nav-state factory and the node use the same provider instances.
                val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultCacheServiceProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSessionPreferencesStoreFactoryProvider,
                    0,
                )
                // First of two CommandParser factories, and both must exist before
                // rootPresenterFactory, which takes them as its first two arguments. This one
                // combines the build metadata provider with two DefaultMigrationStore factories.
                // The two differ in their inputs and in their trailing integer: 8 here, 9 below.
                val rageshakeFeatureFactory = CommandParser.MetroFactory(
                    providesBuildMetaProvider,
                    preferencesCrashDataStoreProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    8,
                )
                // Second CommandParser factory, built from the screenshot holder, the rage-shake
                // provider and the IntentResolver factory field. It shares its type with the
                // factory above but none of that factory's inputs.
                val rageshakeFactory = CommandParser.MetroFactory(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    9,
                )
                // Takes both CommandParser factories, the app error state service, the analytics
                // service and the SDK metadata factory. The analytics provider is the same
                // noopAnalyticsServiceProvider that rootFlowNodeFactory and the analytics opt-in
                // chain also receive.
                val rootPresenterFactory = RootPresenter.MetroFactory(
                    rageshakeFeatureFactory,
                    rageshakeFactory,
                    defaultAppErrorStateServiceProvider,
                    noopAnalyticsServiceProvider,
                    rustSdkMetadataProvider,
                    0,
                )
                // Intent resolution is built in three steps that must run in this order. First the
                // URL parser is built over the redirect URL factory, then
                // DefaultTestPush.MetroFactory wraps it, and finally IntentResolver takes that
                // wrapper.
                val oAuthUrlParserFactory = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider, 0)
                // IntentResolver gets this wrapper rather than the raw redirect provider, so it
                // reaches the redirect URL only through the parser.
                val oAuthUrlParserHolderFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
                // The Context is wrapped in a fresh InstanceFactory each time it is needed. Every
                // such wrapper holds the same contextInstanceProvider object, so no second Context
                // is made. The 23 here differs from the 9 used for the onboarding audio factory
                // further down.
                val audioFocusFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstanceProvider), 23)
                // Consumes the parser wrapper, the permalink parser factory and the audio factory
                // just built, in that parameter order.
                val intentResolverFactory = IntentResolver.MetroFactory(
                    oAuthUrlParserHolderFactory,
                    defaultPermalinkParserProvider,
                    audioFocusFactory,
                    0,
                )
                // The largest chain, with twelve inputs. Three of them are local factories (nav
                // state, root presenter and intent resolver) that must be created first; the rest
                // are shared fields passed unchanged. These include
                // providesAppCoroutineScopeProvider, which the login flow, bug report and
                // notifications opt-in chains also receive.
                val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultAccountProviderAccessControlProvider,
                    rootNavStateFlowFactory,
                    matrixSessionCacheProvider,
                    rootPresenterFactory,
                    intentResolverFactory,
                    defaultOAuthActionFlowProvider,
                    defaultFeatureFlagServiceProvider,
                    defaultAnnouncementServiceProvider,
                    noopAnalyticsServiceProvider,
                    noopAnalyticsColdStartWatcherProvider,
                    providesAppCoroutineScopeProvider,
                )
                // RootFlowNodeAssistedFactory.Impl is reused for six keys, each with its own
                // leading integer: 0 here, 3 for NotLoggedInFlowNode, 20 for
                // DependencyLicensesListNode, 13 for NotificationsOptInNode, 8 for
                // AnalyticsOptInNode and 1 for LoggedInAppScopeFlowNode.
                put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

                // The view-folder chain starts from the androidFileSizeFormatterProvider field,
                // which is a SendQueues.MetroFactory, and the dispatchers. The file viewer
                // presenter below uses that same formatter field.
                val viewFolderFileFactory = DefaultLogoutUseCase.MetroFactory(
                    androidFileSizeFormatterProvider,
                    providesCoroutineDispatchersProvider,
                    28,
                )
                // RandomDatabaseSecretProvider is built from the file factory and the build
                // metadata provider. It becomes the input for ViewFolderPresenter.Factory.Impl on
                // the next line.
                val viewFolderPresenter = RandomDatabaseSecretProvider(viewFolderFileFactory, providesBuildMetaProvider)
                // A pattern shared by many entries: a presenter-specific Factory.Impl is wrapped
                // in InstanceFactory and handed to SignedOutNode.MetroFactory. The result is then
                // passed to a node assisted factory.
                val viewFolderNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenter)))
                // ShareNodeAssistedFactory.Impl registers five keys, each with its own leading
                // integer: 26 for AccountSelectNode, 25 for ViewFolderNode, 24 for ViewFileNode,
                // 27 for FileViewerNode and 10 for SignedOutNode.
                put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(25, viewFolderNodeFactory)).invoke())

                // Needs only the image loader holder and the cold start watcher.
                // NotLoggedInFlowNode.MetroFactory is reused later with different argument pairs
                // for the signed-out and developer settings chains.
                val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    defaultImageLoaderHolderProvider,
                    noopAnalyticsColdStartWatcherProvider,
                )
                put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

                // These three entries need no graph inputs. Each assisted factory takes only
                // literal arguments, so none of them depends on any provider.
                put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 4)).invoke())
                put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())
                put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(false, 1)).invoke())

                // The view-file chain builds three independent factories from the dispatchers, the
                // Context and the build metadata. ModuleNameRetriever.Cache combines them, and the
                // result backs ViewFilePresenter.Factory.Impl.
                val viewFileDispatchersFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 7)
                // The file viewer chain below builds MatrixSessionCache.MetroFactory again with
                // the same three inputs but a different trailing integer (15 instead of 10). The
                // two chains therefore hold separate factory objects.
                val viewFileBuildMetaFactory = MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    10,
                )
                // This SendQueues.MetroFactory, created with 20, is a new object. It is separate
                // from the androidFileSizeFormatterProvider field of the same type that comes in
                // through the constructor.
                val viewFileContextFactory = SendQueues.MetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    providesCoroutineDispatchersProvider,
                    20,
                )
                // Argument order matters here: dispatchers first, then the build-metadata factory,
                // then the Context factory.
                val viewFilePresenter = ModuleNameRetriever.Cache(viewFileDispatchersFactory, viewFileBuildMetaFactory, viewFileContextFactory)
                val viewFileNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenter)))
                put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(24, viewFileNodeFactory)).invoke())

                // In the file viewer chain, this Context wrapper is kept in a local and passed as
                // the presenter's first argument. The cache factory gets a separate wrapper around
                // the same Context.
                val fileViewerContext = InstanceFactory(contextInstanceProvider)
                val fileViewerCacheFactory = MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    15,
                )
                // Combines the Context, the dispatchers, the shared formatter field, the singleton
                // FileExtensionExtractorWithValidation.MetroFactory and the cache factory above.
                val fileViewerPresenterFactory = DefaultInvitePeoplePresenter.MetroFactory(
                    fileViewerContext,
                    providesCoroutineDispatchersProvider,
                    androidFileSizeFormatterProvider,
                    FileExtensionExtractorWithValidation.MetroFactory,
                    fileViewerCacheFactory,
                )
                // Unlike the SignedOutNode pattern, ShareNode.MetroFactory takes the wrapped
                // presenter factory together with the singleton DefaultTextFileViewer.MetroFactory
                // as a second input.
                val fileViewerNodeFactory = ShareNode.MetroFactory(
                    InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory)),
                    DefaultTextFileViewer.MetroFactory,
                )
                put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(27, fileViewerNodeFactory)).invoke())

                // Read from DefaultCacheService.MetroFactory rather than constructed here.
                val cacheServiceFactory = DefaultCacheService.MetroFactory.`INSTANCE$1`
                // Request.Builder takes the account provider source, the OAuth action flow, the
                // app scope, the classic connection and the value read above. Its result is the
                // factory for LoginFlowNode.
                val loginFlowNodeFactory = Request.Builder(
                    accountProviderDataSourceProvider,
                    defaultOAuthActionFlowProvider,
                    providesAppCoroutineScopeProvider,
                    defaultElementClassicConnectionProvider,
                    cacheServiceFactory,
                )
                // LogoutNodeAssistedFactory.Impl wraps nine login-related keys, each with a
                // distinct leading integer from 7 to 15. They are LoginFlowNode 7,
                // QrCodeLoginFlowNode 8, ChooseAccountProviderNode 9, ClassicFlowNode 10,
                // LoginWithClassicNode 11, MissingKeyBackupNode 12, ConfirmAccountProviderNode 13,
                // LoginPasswordNode 14 and OnBoardingNode 15.
                put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, loginFlowNodeFactory)).invoke())

                // The licenses list chain has three layers. A Context-based SendQueues factory (5)
                // is wrapped by DefaultTestPush.MetroFactory (3) and then by Pool (24). Pool also
                // wraps the analytics opt-in factory below, with 20.
                val licensesContextFactory = SendQueues.MetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    providesCoroutineDispatchersProvider,
                    5,
                )
                val licensesProviderFactory = DefaultTestPush.MetroFactory(licensesContextFactory, 3)
                val licensesListNodeFactory = Pool(24, licensesProviderFactory)
                put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesListNodeFactory)).invoke())

                // Takes the authentication service, the account provider source and the
                // DefaultLogoutUseCase factory passed in as saveAccountProviderToHistoryProvider.
                val loginPasswordFactory = UserProfileNode.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    saveAccountProviderToHistoryProvider,
                )
                val loginPasswordNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordFactory)))
                put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(14, loginPasswordNodeFactory)).invoke())

                // Built first because the presenter factory below takes it as its third argument.
                // The loginModePresenterProvider field, of the same
                // LoginModePresenter.MetroFactory type, goes in second; the two are distinct
                // objects.
                val confirmLoginModeFactory = LoginModePresenter.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    defaultAccountProviderAccessControlProvider,
                    localNetworkPermissionGateProvider,
                    2,
                )
                // Request.Builder is reused here with a different five-argument list than the
                // login flow chain. The two share only accountProviderDataSourceProvider.
                val confirmPresenterFactory = Request.Builder(
                    accountProviderDataSourceProvider,
                    loginModePresenterProvider,
                    confirmLoginModeFactory,
                    defaultAppPreferencesStoreProvider,
                    defaultEnterpriseServiceProvider,
                )
                val confirmNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmPresenterFactory)))
                put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, confirmNodeFactory)).invoke())

                // ViewFolderFlowNode, like DependenciesFlowNode, uses an assisted factory that
                // takes only the literal 0, so no chain is built for it.
                put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

                // The signed-out chain reads the session store and the build metadata, then
                // follows the SignedOutNode wrapping pattern.
                val signedOutFactory = NotLoggedInFlowNode.MetroFactory(databaseSessionStoreProvider, providesBuildMetaProvider)
                val signedOutNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutFactory)))
                put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(10, signedOutNodeFactory)).invoke())

                // Combines the enterprise and login mode fields with 12, then wraps the result in
                // LogoutNode.MetroFactory. The missing key backup and classic flow entries below
                // use the same LogoutNode wrapping.
                val chooseAccountProviderFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    loginModePresenterProvider,
                    12,
                )
                val chooseAccountProviderNodeFactory = LogoutNode.MetroFactory(chooseAccountProviderFactory)
                put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, chooseAccountProviderNodeFactory)).invoke())

                // Passes the graph itself, wrapped in InstanceFactory, together with the
                // dispatchers. This node factory can therefore reach any internal field of this
                // Impl rather than receiving the providers one by one.
                val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(InstanceFactory(thisGraphInstance), providesCoroutineDispatchersProvider)
                put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, qrCodeLoginFlowNodeFactory)).invoke())

                // Only the build metadata feeds this chain, through
                // DefaultMigrationStore.MetroFactory with 12.
                val missingKeyBackupFactory = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 12)
                val missingKeyBackupNodeFactory = LogoutNode.MetroFactory(missingKeyBackupFactory)
                put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, missingKeyBackupNodeFactory)).invoke())

                // A LoginModePresenter.MetroFactory over the feature flag, IntentResolver factory,
                // indicator factory and build metadata fields. The next line pairs it with the
                // singleton no-op options renderer factory.
                val developerSettingsFactory = LoginModePresenter.MetroFactory(
                    defaultFeatureFlagServiceProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    defaultAppPreferencesStoreProvider,
                    providesBuildMetaProvider,
                    3,
                )
                val developerSettingsNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    developerSettingsFactory,
                    NoopExtraDeveloperOptionsRenderer.MetroFactory,
                )
                // LabsNodeAssistedFactory.Impl is used only for developer settings (5) and bug
                // report (13).
                put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(5, developerSettingsNodeFactory)).invoke())

                // Takes four login inputs. The notifications opt-in chain below builds another
                // SyncOrchestrator.MetroFactory from entirely different inputs.
                val loginWithClassicFactory = SyncOrchestrator.MetroFactory(
                    loginModePresenterProvider,
                    defaultElementClassicConnectionProvider,
                    accountProviderDataSourceProvider,
                    providesBuildMetaProvider,
                )
                val loginWithClassicNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicFactory)))
                put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, loginWithClassicNodeFactory)).invoke())

                // Uses the same reporter and screenshot holder providers that the rage-shake
                // CommandParser factory and the bug report node factory also receive, so all three
                // share those provider instances.
                val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                    defaultBugReporterProvider,
                    preferencesCrashDataStoreProvider,
                    defaultScreenshotHolderProvider,
                    providesAppCoroutineScopeProvider,
                    4,
                )
                // AndroidSvg pairs the presenter factory with the reporter provider a second time.
                // The LoggedInAppScopeFlowNode entry also uses AndroidSvg, there with the session
                // graph factory.
                val bugReportNodeFactory = AndroidSvg(bugReportPresenterFactory, defaultBugReporterProvider)
                put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(13, bugReportNodeFactory)).invoke())

                // The only chain that uses factoryProvider, the star-projected InstanceFactory
                // taken by the constructor. It combines it with the app scope, the permission
                // state and the SDK int factory.
                val notificationsOptInFactory = SyncOrchestrator.MetroFactory(
                    factoryProvider,
                    providesAppCoroutineScopeProvider,
                    defaultPermissionStateProvider,
                    defaultBuildVersionSdkIntProvider,
                )
                val notificationsOptInNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInFactory)))
                put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

                // Joins the classic connection and the session store in
                // DefaultLogoutUseCase.MetroFactory with 13.
                val classicFlowFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultElementClassicConnectionProvider,
                    databaseSessionStoreProvider,
                    13,
                )
                val classicFlowNodeFactory = LogoutNode.MetroFactory(classicFlowFactory)
                put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, classicFlowNodeFactory)).invoke())

                // Uses the build metadata and the no-op analytics service; Pool then wraps the
                // result with 20.
                val analyticsOptInFactory = DefaultLogoutUseCase.MetroFactory(
                    providesBuildMetaProvider,
                    noopAnalyticsServiceProvider,
                    1,
                )
                val analyticsOptInNodeFactory = Pool(20, analyticsOptInFactory)
                put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInNodeFactory)).invoke())

                // Needs no provider: a DefaultBugReportEntryPoint built from 0 is the only input
                // to its assisted factory.
                val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
                put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

                // Onboarding builds its own audio factory (9) instead of reusing audioFocusFactory
                // (23) from the root chain. The two are separate factory objects over the same
                // Context.
                val onBoardingAudioFocusFactory = DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstanceProvider), 9)
                // Gathers eight inputs, most of them shared fields that the login and account
                // provider chains also use, plus the audio factory just built.
                val onBoardingPresenterFactory = TransformScopeImpl(
                    providesBuildMetaProvider,
                    defaultEnterpriseServiceProvider,
                    defaultAccountProviderAccessControlProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    loginModePresenterProvider,
                    onBoardingAudioFocusFactory,
                    databaseSessionStoreProvider,
                    accountProviderDataSourceProvider,
                )
                val onBoardingNodeFactory = SignedOutNode.MetroFactory(InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory)))
                put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(15, onBoardingNodeFactory)).invoke())

                // Receives the graph itself, as the QR login entry does, so this factory can reach
                // the internal fields of this Impl.
                val sessionGraphFactory = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(thisGraphInstance))
                val loggedInAppScopeFlowNodeFactory = AndroidSvg(sessionGraphFactory, defaultImageLoaderHolderProvider)
                // The last of the 27 entries. After this put, buildMap returns the finished
                // read-only map.
                put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory)).invoke())
            }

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

        /**
         * Callers see only the AnalyticsService interface, even though the value comes from the
         * NoopAnalyticsService provider.
         */
        fun analyticsService(): AnalyticsService = noopAnalyticsServiceProvider.invoke()

        fun bugReporter(): DefaultBugReporter = defaultBugReporterProvider.invoke()

        fun buildMeta(): BuildMeta = providesBuildMetaProvider.invoke()

        /**
         * Builds a new DefaultCacheCleaner on every call from the app scope, the dispatchers and the
         * cache directory. The cast to File throws if the directory factory returns any other type.
         */
        fun cacheCleaner(): DefaultCacheCleaner {
            return DefaultCacheCleaner(
                providesAppCoroutineScopeProvider.invoke(),
                providesCoroutineDispatchersProvider.invoke(),
                providesCacheDirectoryProvider.invoke() as File,
            )
        }

        /**
         * Builds a new QrCodeLoginGraphImpl on every call and hands it this graph, so it can read the
         * parent's providers.
         */
        fun create(): QrCodeLoginGraph = QrCodeLoginGraphImpl(this)

        fun enterpriseService(): DefaultEnterpriseService =
            defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        fun featureFlagService(): DefaultFeatureFlagService = defaultFeatureFlagServiceProvider.invoke()

        /**
         * Builds a new factory on every call, bound to this graph instance.
         */
        fun getSessionGraphFactory(): DefaultSessionGraphFactory = DefaultSessionGraphFactory(thisGraphInstance, 1)

        /** Worker factories keyed by the worker class they create. */
        fun getWorkerProviders(): Map<KClass<*>, Any?> = buildMap(2) {
            // The context is wrapped so it can sit among the other providers as the first element of
            // the chain below.
            val contextFactory = InstanceFactory(contextInstanceProvider)
            // This factory is used only as the fifth element of the notifications dependency chain.
            val loginModeFactory = LoginModePresenter.MetroFactory(
                matrixSessionCacheProvider,
                defaultFeatureFlagServiceProvider,
                providesAppForegroundStateServiceProvider,
                providesCoroutineDispatchersProvider,
                8,
            )
            // Arguments are positional, so reordering them would hand dependencies to the wrong slots.
            val notificationsWorkerDependencies = NodeChain(
                contextFactory,
                defaultPushHistoryServiceProvider,
                defaultNetworkMonitorProvider,
                defaultNotifiableEventResolverProvider,
                loginModeFactory,
                defaultNotificationResultProcessorProvider,
                noopAnalyticsServiceProvider,
                defaultSystemClockProvider,
                defaultFetchPushForegroundServiceManagerProvider,
                defaultBuildVersionSdkIntProvider,
                5,
            )
            // Each InstanceFactory is invoked at once, so the map stores the worker factory object
            // itself, not a provider. buildMap(2) sizes the map for its two entries.
            put(
                FetchPendingNotificationsWorker::class,
                InstanceFactory(VacuumDatabaseWorker.Factory.Impl(1, notificationsWorkerDependencies)).invoke(),
            )
            // A second, separate InstanceFactory wraps the same context for the vacuum worker's
            // dependencies.
            val vacuumContextFactory = InstanceFactory(contextInstanceProvider)
            val vacuumWorkerDependencies = CreatePollPresenter.MetroFactory(
                vacuumContextFactory,
                matrixSessionCacheProvider,
                noopAnalyticsServiceProvider,
            )
            // The same factory type serves both keys; only the leading integer and the dependency
            // object differ between the two entries.
            put(
                VacuumDatabaseWorker::class,
                InstanceFactory(VacuumDatabaseWorker.Factory.Impl(0, vacuumWorkerDependencies)).invoke(),
            )
        }

        /**
         * Every receiver field is set on each call. Providers are invoked per use, so fields that need
         * the same type trigger separate invoke calls.
         */
        fun inject(receiver: VectorUnifiedPushMessagingReceiver) {
            val jsonProvider = defaultJsonProvider.invoke()
            receiver.pushParser = WidgetMessageSerializer(jsonProvider, 1)
            receiver.pushHandler = defaultPushHandlerProvider.invoke()
            receiver.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            DefaultUnifiedPushGatewayResolver.NoMatrixGatewayResp
            val retrofitFactory = retrofitFactoryProvider.invoke() as RetrofitFactory
            // A new gateway API factory is built on each injection from the Retrofit factory's result.
            val pushGatewayApiFactory = DefaultPushGatewayApiFactory(retrofitFactory, 1)
            // Dispatchers are resolved here because only the gateway resolver on the next line uses
            // them.
            val dispatchers = providesCoroutineDispatchersProvider.invoke()
            receiver.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(pushGatewayApiFactory, dispatchers)
            val unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            val enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // The enterprise service must be assigned to testPush before it is passed to the URL
            // resolver on the next lines.
            val testPush = DefaultTestPush()
            testPush.pushGatewayNotifyRequest = enterpriseService
            receiver.unifiedPushGatewayUrlResolver = RandomDatabaseSecretProvider(unifiedPushStore, testPush)
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider.invoke()
            val pushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            // The new-gateway handler gets the subscriber, user push store factory, client secret and
            // client provider in this order.
            receiver.newGatewayHandler = Dispatcher(pusherSubscriber, userPushStoreFactory, pushClientSecret, matrixClientProvider)
            val unregisterUnifiedPushUseCase =
                defaultUnregisterUnifiedPushUseCaseProvider.invoke() as DefaultUnregisterUnifiedPushUseCase
            // The client secret and client provider are invoked again instead of reusing the earlier
            // values, so the removed-gateway handler gets its own results.
            val removedPushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
            val removedMatrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            val pushService = defaultPushServiceProvider.invoke()
            val throttler = unifiedPushRemovedGatewayThrottlerProvider.invoke()
            // The builder object itself, with its five fields set below, is stored on the receiver.
            val removedGatewayHandler = Request.Builder()
            removedGatewayHandler.url = unregisterUnifiedPushUseCase
            removedGatewayHandler.method = removedPushClientSecret
            removedGatewayHandler.headers = removedMatrixClientProvider
            removedGatewayHandler.body = pushService
            removedGatewayHandler.tags = throttler
            receiver.removedGatewayHandler = removedGatewayHandler
            // The final assignments take values straight from their providers, with no casts.
            receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider.invoke()
            receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            // The receiver gets the application-wide coroutine scope from the same provider that
            // cacheCleaner uses.
            receiver.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Returns whatever the lock screen provider yields on each call.
         */
        fun lockScreenService(): DefaultLockScreenService = defaultLockScreenServiceProvider.invoke()

        /**
         * The presenter is resolved now, when this method is called, and wrapped in a new
         * LogoutNode.MetroFactory each time.
         */
        fun migrationEntryPoint(): LogoutNode.MetroFactory = LogoutNode.MetroFactory(migrationPresenterProvider.invoke())
    }
}
