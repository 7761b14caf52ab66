/*
 * Wires the application-level dependency graph. AppGraph.Impl receives every application-wide
 * dependency as a Provider or a MetroFactory through its constructor and keeps each one as a
 * field. Its nodeFactories method combines those fields into per-node factory chains, built from
 * small factories that take providers and a few fixed integers, and registers each resulting
 * assisted factory under its node's KClass. The same Provider fields go to many chains, so every
 * chain sees whatever instances those providers yield, and two chains receive the graph itself.
 * Nothing is cached: each call to nodeFactories rebuilds every intermediate factory and returns a
 * new map.
 */
package io.element.android.x.di

import android.content.Context

import androidx.compose.animation.TransformScopeImpl

import coil3.svg.internal.AndroidSvg

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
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
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import kotlin.coroutines.jvm.internal.ModuleNameRetriever
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * AppGraph declares no members of its own here; all wiring lives in the nested Impl class, which a
 * caller constructs with every provider and then queries through NodeFactoriesBindings.
 */
interface AppGraph {
    /**
     * Impl takes all of its dependencies as constructor arguments and creates none of them, so the
     * caller owns their lifetimes. Internal fields can be read elsewhere in the module, for
     * instance through thisGraphInstance, while private ones are reachable only from inside Impl.
     * Parameters typed as a MetroFactory are fed into the chains in nodeFactories in the same way
     * as the Provider ones.
     */
    @Deprecated(message = "This is a generated code, do not use directly, work on the io.element.android.x.di.AppGraph instead.")
    class Impl(
        private val contextInstanceProvider: Context,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>,
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>,
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter>,
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory,
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource>,
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>,
        internal val defaultCacheServiceProvider: Provider<DefaultCacheService>,
        internal val defaultRageShakeProvider: Provider<DefaultRageShake>,
        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>,
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>,
        private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory,
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>,
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory,
        private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory,
        private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
        private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory,
        private val androidFileSizeFormatterProvider: SendQueues.MetroFactory,
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory,
        private val factoryProvider: InstanceFactory<*>,
        private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory,
        private val loginModePresenterProvider: LoginModePresenter.MetroFactory,
    ) : NodeFactoriesBindings {
        // Refers to this same Impl, not a copy. nodeFactories wraps it in InstanceFactory for the
        // QrCodeLoginFlowNode and LoggedInAppScopeFlowNode entries, so those factories receive the
        // whole graph rather than single providers.
        internal val thisGraphInstance: Impl = this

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
    }
}
