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
import androidx.compose.ui.node.NodeChain
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import java.io.File

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher
import okhttp3.Request

/**
 * Any reference to this class from other code produces a deprecation warning; the message is
 * empty.
 */
@Deprecated(message = "")
class `AppGraph$Impl` : NodeFactoriesBindings {
    /**
     * Exposed as a JvmField, so Java callers read it directly as a field rather than through a
     * getter.
     */
    @JvmField
    val contextInstance: ElementXApplication
    /**
     * This Context is wrapped in an InstanceFactory in getWorkerProviders, so it can sit in
     * argument lists that expect providers.
     */
    private val contextInstanceProvider: Context
    /**
     * Handed to DefaultSessionGraphFactory so the child graph reaches this graph's providers.
     */
    internal val thisGraphInstance: `AppGraph$Impl`
    internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>
    internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
    internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
    internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
    /**
     * Some fields use a concrete factory type instead of Provider; callers either pass the factory
     * on as it is or cast its invoke result.
     */
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    internal val defaultJsonProvider: Provider<DefaultJsonProvider>
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    internal val providesBuildMetaProvider: Provider<BuildMeta>
    internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    /**
     * Its invoke result is cast to DefaultEnterpriseService in enterpriseService and in inject, so
     * any other result type throws ClassCastException at those points.
     */
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
    private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
    /**
     * Passed as the second dependency of the notification worker chain in getWorkerProviders.
     */
    private val defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
    internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
    private val defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
    /**
     * Its result is cast to DefaultPushClientSecret each time inject invokes it, which happens
     * twice per call.
     */
    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private val defaultPushHandlerProvider: Provider<DefaultPushHandler>
    private val retrofitFactoryProvider: RetrofitFactory.MetroFactory
    /**
     * inject invokes this twice and casts both results to SharedPreferencesUnifiedPushStore.
     */
    private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
    /**
     * Its result is cast to DefaultPusherSubscriber when inject builds the new-gateway handler.
     */
    private val defaultPusherSubscriberProvider: CommandParser.MetroFactory
    internal val endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
    /**
     * Its result is cast to DefaultUnregisterUnifiedPushUseCase when inject builds the
     * removed-gateway handler.
     */
    private val defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory
    internal val defaultPushServiceProvider: Provider<DefaultPushService>
    private val unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
    internal val defaultBugReporterProvider: Provider<DefaultBugReporter>
    private val migrationPresenterProvider: Provider<MigrationPresenter>
    private val defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>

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
