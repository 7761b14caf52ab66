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
import androidx.appcompat.widget.TooltipPopup
import io.element.android.libraries.di.RememberEventDispatcher
import androidx.room.TransactionElement
import coil3.ImageLoader
import coil3.ImageLoader.Builder as ImageLoaderBuilder
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.`SVG$Unit$EnumUnboxingLocalUtility`
import dev.zacsweers.metro.internal.BaseDoubleCheckKt
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild.MetroFactory as DefaultIsEnterpriseBuildMetroFactory
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider.MetroFactory as DefaultCustomMapTilerConfigProviderMetroFactory
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint.MetroFactory as DefaultForwardEntryPointMetroFactory
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.ftue.impl.state.DefaultFtueService.MetroFactory as DefaultFtueServiceMetroFactory
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter.MetroFactory as HomePresenterMetroFactory
import io.element.android.features.home.impl.datasource.RoomListDataSource.MetroFactory as RoomListDataSourceMetroFactory
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView.MetroFactory as DefaultAcceptDeclineInviteViewMetroFactory
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.Factory.Impl as DefaultInvitePeoplePresenterFactoryImpl
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.MetroFactory as DefaultInvitePeoplePresenterMetroFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer.MetroFactory as DefaultInvitePeopleRendererMetroFactory
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.DefaultLocationService.MetroFactory as DefaultLocationServiceMetroFactory
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter.Factory.Impl as LocationPermissionsPresenterFactoryImpl
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory.MetroFactory as DefaultUserLocationStateFactoryMetroFactory
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.share.ShareLocationPresenter
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint.MetroFactory as DefaultLockScreenEntryPointMetroFactory
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter.Factory.Impl as PinUnlockPresenterFactoryImpl
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView.MetroFactory as DefaultDirectLogoutViewMetroFactory
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.MessagesNode.MetroFactory as MessagesNodeMetroFactory
import io.element.android.features.messages.impl.MessagesPresenter.Factory.Impl as MessagesPresenterFactoryImpl
import io.element.android.features.messages.impl.MessagesPresenter.MetroFactory as MessagesPresenterMetroFactory
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter.Factory.Impl as DefaultActionListPresenterFactoryImpl
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter.MetroFactory as DefaultActionListPresenterMetroFactory
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.link.LinkPresenter.MetroFactory as LinkPresenterMetroFactory
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.Factory.Impl as MessageComposerPresenterFactoryImpl
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.MetroFactory as MessageComposerPresenterMetroFactory
import io.element.android.features.messages.impl.messagecomposer.create as createMessageComposerPresenterFactory
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.TimelinePresenter.Factory.Impl as TimelinePresenterFactoryImpl
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent
import io.element.android.features.messages.impl.timeline.factories.TimelineItemsFactory.Creator.Impl as TimelineItemsFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemEventFactory.Creator.Impl as TimelineItemEventFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.groups.TimelineItemGrouper
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter.Factory.Impl as DefaultVoiceMessageComposerPresenterFactoryImpl
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter.MetroFactory as CreatePollPresenterMetroFactory
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer.MetroFactory as NoopExtraDeveloperOptionsRendererMetroFactory
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint.MetroFactory as DefaultRoomDetailsEditEntryPointMetroFactory
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer.MetroFactory as DefaultRoomMemberModerationRendererMetroFactory
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNodeAssistedFactory
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint.MetroFactory as DefaultSecurityAndPrivacyEntryPointMetroFactory
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter.Factory.Impl as UserProfilePresenterFactoryImpl
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer.MetroFactory as DefaultTextFileViewerMetroFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer.ProvidesClockMetroFactory
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter.Factory.Impl as DefaultEmojiPickerPresenterFactoryImpl
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer.MetroFactory as DefaultEmojiPickerRendererMetroFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory.MetroFactory as RustMatrixClientFactoryMetroFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata.MetroFactory as RustSdkMetadataMetroFactory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper.MetroFactory as DefaultRoomAliasHelperMetroFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint.MetroFactory as DefaultMediaViewerEntryPointMetroFactory
import io.element.android.libraries.mediaviewer.impl.datasource.LiveMediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation.MetroFactory as FileExtensionExtractorWithValidationMetroFactory
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as DefaultPermissionsPresenterFactoryImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.slashcommands.impl.CommandExecutor.MetroFactory as CommandExecutorMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.libraries.voicerecorder.impl.di.AudioConfig
import io.element.android.libraries.voicerecorder.impl.di.VoiceFileConfig
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher.MetroFactory as NoopAnalyticsColdStartWatcherMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import okhttp3.ConnectionPool
import okhttp3.Request.Builder as RequestBuilder
import retrofit2.Retrofit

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
                        providesBuildMetaProvider,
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

        /**
         * The graph of one logged-in session: it holds the session's Matrix client and the
         * session-scoped bindings, reaches app-wide bindings through appGraphImpl, and creates a
         * room graph for each joined room.
         */
        class SessionGraphImpl(
            internal val appGraphImpl: Impl,
            internal val matrixClientInstance: RustMatrixClient,
        ) : NodeFactoriesBindings {
            /** The session-level node factories: the room graph's map holds them, so a room graph of no room gives them. */
            private val nodeFactories by lazy { RoomGraphImpl(this, JoinedRustRoom()).nodeFactories() }

            override fun nodeFactories(): Map<KClass<*>, Any> = nodeFactories

            // Session-scoped bindings: each is built once per session graph, on first use.
            internal val sendQueuesProvider: Provider<SendQueues> =
                provider(SendQueues.MetroFactory(InstanceFactory(matrixClientInstance), VideoCompressor.MetroFactory(InstanceFactory(matrixClientInstance), 18), 0))
            internal val defaultFtueServiceProvider: Provider<DefaultFtueService> = provider(Provider {
                DefaultFtueService(matrixClientInstance, appGraphImpl.defaultAppPreferencesStoreProvider(), appGraphImpl.defaultPermissionStateProvider(),
                    DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE())
            })
            internal val roomListDataSourceProvider: Provider<RoomListDataSource> = provider(Provider { RoomListDataSource(matrixClientInstance, appGraphImpl.providesCoroutineDispatchersProvider()) })
            internal val defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager> =
                provider(Provider {
                    DefaultActiveLiveLocationShareManager(matrixClientInstance, matrixClientInstance.sessionCoroutineScope, liveLocationStoreProvider(),
                        appGraphImpl.liveLocationSharingCoordinatorProvider())
                })
            internal val liveLocationStoreProvider: Provider<LiveLocationStore> = provider(Provider { LiveLocationStore(matrixClientInstance.sessionId) })
            internal val defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore> =
                provider(Provider { DefaultMediaPreviewConfigStateStore(matrixClientInstance.sessionCoroutineScope, matrixClientInstance) })
            internal val linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler> = provider(Provider { LinkNewDesktopHandler(matrixClientInstance) })
            internal val linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler> = provider(Provider { LinkNewMobileHandler(matrixClientInstance) })
            internal val mentionSpanThemeProvider: Provider<MentionSpanTheme> = provider(Provider { MentionSpanTheme(matrixClientInstance.sessionId) })

            /** The space graph's node map reads the client through this call form as well. */
            fun matrixClientInstance(): RustMatrixClient = matrixClientInstance

            /**
             * Room-level graph created under a session graph. It implements both RoomGraph and
             * SpaceFlowGraph.Factory, so this one object can be passed wherever either type is expected. The
             * SpaceFlowNode entry below does exactly that through thisGraphInstance. Providers come from three
             * levels: fields of this class, fields of sessionGraphImpl, and fields of
             * sessionGraphImpl.appGraphImpl.
             */
            /**
             * Room-scoped graph. It implements both RoomGraph and SpaceFlowGraph.Factory, so the object that
             * holds the room's bindings is also the one that creates SpaceFlowGraph instances. Its fields fall
             * into three kinds: per-binding MetroFactory objects, InstanceFactory<*> holders, and Provider<T>
             * handles.
             */
            /**
             * Session-level bindings come from sessionGraphImpl, and app-level bindings from its appGraphImpl.
             * This graph holds no such state of its own beyond the factory fields below.
             */
            /**
             * Room-scoped graph that sits below the session graph; it reaches session and app bindings through
             * sessionGraphImpl and serves the joined room it was built for.
             */
            class RoomGraphImpl(
                sessionGraphImpl: SessionGraphImpl,
                joinedRoomInstance: JoinedRustRoom,
            ) : RoomGraph,
                SpaceFlowGraph.Factory {
                /**
                 * Parent graph. Session-level providers come through this reference, and app-level providers
                 * through its appGraphImpl.
                 */
                /**
                 * Internal rather than private, so other classes in this module can reach the session graph
                 * through a room graph. A room graph cannot be wired without the session graph it belongs to.
                 */
                internal val sessionGraphImpl: SessionGraphImpl
                /**
                 * This graph's own reference. In this method only the SpaceFlowNode entry passes it on.
                 * QrCodeLoginFlowNode and LoggedInAppScopeFlowNode pass
                 * sessionGraphImpl.appGraphImpl.thisGraphInstance instead, which belongs to the app graph, not
                 * to this one.
                 */
                /**
                 * Refers to this same object. Keeping it as a field lets the graph be passed on as an ordinary
                 * value wherever a RoomGraphImpl is needed.
                 */
                private val thisGraphInstance: RoomGraphImpl
                /**
                 * The lateinit providers below stay unassigned until init6 runs; reading any of them earlier
                 * throws UninitializedPropertyAccessException.
                 */
                /**
                 * The node factory map reads every lateinit field in this block, so all of them must be assigned
                 * before getMapOfKClass_out_Node_ToAssistedNodeFactory___ runs. Reading one earlier throws
                 * UninitializedPropertyAccessException. The map is built in a single pass, so that throw aborts
                 * the whole map, not just the entry that needed the field. Field names do not match their
                 * declared types (this one is a RetrofitFactory.MetroFactory), so wire by declared type, not by
                 * name.
                 */
                /**
                 * Fields declared lateinit var are assigned after the val fields, not at declaration. Reading
                 * one before it is set throws UninitializedPropertyAccessException, so any code that touches
                 * them must run after assignment. Every other field is a val and is set exactly once.
                 */
                private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
                /**
                 * The ViewFolderNode, FileViewerNode and HomeFlowNode entries read this field. The
                 * DeveloperSettingsNode entry reads it twice.
                 */
                private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
                /**
                 * Reading the set property before these fields are assigned throws
                 * UninitializedPropertyAccessException, because the getter reads most of them.
                 */
                /**
                 * The NotificationSettingsNode, PreferencesRootNode and LabsNode entries read this field. The
                 * RootFlowNode entry reads it inside DefaultOAuthRedirectUrlProvider.MetroFactory(…, 0).
                 */
                private val androidStringProvider: DefaultTestPush.MetroFactory
                private val androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
                private val androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
                private val androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
                private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
                private val androidMediaPreProcessorProvider: DefaultFtueService.MetroFactory
                /**
                 * Typed as JoinedRustRoom itself rather than a Provider, so anyone reading this field gets the
                 * one object it holds. It is internal so other classes in the module can read the room directly.
                 */
                internal val baseRoomInstance: JoinedRustRoom
                /**
                 * Same type as baseRoomInstance but private, so it serves only the wiring inside this graph. The
                 * two are separate fields, and nothing here makes them refer to the same object.
                 */
                private val baseRoomInstanceProvider: JoinedRustRoom
                /**
                 * The star projection leaves the wrapped type unchecked at this declaration. Code that needs a
                 * concrete type from it must cast, and a wrong cast fails only at run time.
                 */
                private val creatorProvider: InstanceFactory<*>
                private val customReactionPresenterProvider: RetrofitFactory.MetroFactory
                private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
                private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
                  // Assigned when the graph is constructed.
                /**
                 * Only the NotificationsOptInNode presenter reads this field, as its last argument.
                 */
                private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
                private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
                private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
                private val defaultMediaOptimizationConfigProvider:
                    DefaultIndicatorService.MetroFactory
                private val defaultMediaSenderFactoryProvider: MatrixSessionCache.MetroFactory
                private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
                private lateinit var defaultOutgoingVerificationEntryPointProvider:
                    DefaultOutgoingVerificationEntryPoint.MetroFactory
                /**
                 * The RootFlowNode, ThreadedMessagesNode, PinnedMessagesListNode, HomeFlowNode and MessagesNode
                 * entries read this field.
                 */
                private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
                private val defaultPickerProvider: VideoCompressor.MetroFactory
                /**
                 * These vals are read inside init6, so they must already hold their factories before init6 is
                 * called.
                 */
                /**
                 * The MessagesFlowNode and PinnedMessagesListNode entries share this field.
                 */
                /**
                 * Internal Provider<T> fields expose just the Provider interface to the rest of the module.
                 * Callers depend on invoke() and never on the concrete factory class behind it.
                 */
                internal val defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>
                private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
                private val defaultSlashCommandServiceProvider: DefaultFtueService.MetroFactory
                private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
                private val defaultTimelineEventFormatterProvider:
                    RootNavStateFlowFactory.MetroFactory
                private val defaultTemporaryUriDeleterProvider:
                    DefaultAudioFocus.MetroFactory
                private val directLogoutPresenterProvider: SendQueues.MetroFactory
                private val fileExtensionExtractorWithValidationProvider:
                    FileExtensionExtractorWithValidation.MetroFactory
                /**
                 * The numeric suffixes on factoryProvider through factoryProvider11 only keep the names
                 * distinct. All of them share the type InstanceFactory<*>, and nothing in the code ties a number
                 * to what is stored.
                 */
                private val factoryProvider: InstanceFactory<*>
                private val factoryProvider2: InstanceFactory<*>
                private val factoryProvider3: InstanceFactory<*>
                private val factoryProvider4: InstanceFactory<*>
                private val factoryProvider5: InstanceFactory<*>
                private val factoryProvider6: InstanceFactory<*>
                private val factoryProvider7: InstanceFactory<*>
                private val factoryProvider8: InstanceFactory<*>
                /**
                 * Like baseRoomInstance, this holds a JoinedRustRoom directly and is reachable from the module.
                 * It is a separate field, so replacing one does not change the other.
                 */
                internal val joinedRoomInstance: JoinedRustRoom
                /**
                 * Both room references have the same type, JoinedRustRoom. Most entries take
                 * joinedRoomInstanceProvider. MessagesFlowNode and MediaGalleryNode take
                 * baseRoomInstanceProvider. ChangeRolesNode and RoomDetailsNode take both. Because the types
                 * match, putting one in place of the other in any entry still compiles.
                 */
                /**
                 * Private counterpart of joinedRoomInstance, used inside this graph only.
                 */
                private val joinedRoomInstanceProvider: JoinedRustRoom
                /**
                 * The HomeFlowNode and RoomDetailsNode entries both read this field, so the room list and room
                 * details get the same leave-room factory.
                 */
                private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
                private val liveMediaTimelineProvider: Provider<LiveMediaTimeline>
                private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
                /**
                 * Same type as acceptDeclineInvitePresenterProvider. Only the ConfirmAccountProviderNode entry
                 * reads it, nested inside LoginModePresenter.MetroFactory(…, 2).
                 */
                private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
                /**
                 * Four login-related entries read this field: ConfirmAccountProviderNode,
                 * ChooseAccountProviderNode, LoginWithClassicNode and OnBoardingNode. If it is unset, none of
                 * them can be built.
                 */
                private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
                private val matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
                internal val mediaItemPresenterFactoriesProvider: Provider<MediaItemPresenterFactories>
                private val mentionSpanProvider: IntentResolver.MetroFactory
                private val noopAnalyticsColdStartWatcherProvider:
                    NoopAnalyticsColdStartWatcher.MetroFactory
                private val noopExtraDeveloperOptionsRendererProvider:
                    NoopExtraDeveloperOptionsRenderer.MetroFactory
                private val noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
                private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
                private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
                private val preferencesCrashDataStoreProvider:
                    DefaultMigrationStore.MetroFactory
                private val preferencesLockScreenStoreProvider:
                    DefaultLogoutUseCase.MetroFactory
                private val profileChangeContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
                private val sharedPreferencesUnifiedPushStoreProvider:
                    IgnoredUsersTest.MetroFactory
                /**
                 * The SecurityAndPrivacyNode and ManageAuthorizedSpacesNode entries read this field, so both
                 * nodes get the same holder provider.
                 */
                internal val spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>
                private val appDeveloperSettingsPresenterProvider:
                    LoginModePresenter.MetroFactory
                private lateinit var defaultAcceptDeclineInviteViewProvider:
                    DefaultAcceptDeclineInviteView.MetroFactory
                private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
                private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
                private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
                /**
                 * Read by the HomeFlowNode, SpaceFlowNode and RoomDetailsFlowNode entries, so those three nodes
                 * all receive the same entry point factory.
                 */
                private lateinit var defaultChangeRoomMemberRolesEntyPointProvider:
                    DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
                private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
                private lateinit var defaultCreatePollEntryPointProvider:
                    DefaultCreatePollEntryPoint.MetroFactory
                /**
                 * Read by the StartChatFlowNode, SpaceFlowNode and LoggedInFlowNode entries.
                 */
                private lateinit var defaultCreateRoomEntryPointProvider:
                    DefaultCreateRoomEntryPoint.MetroFactory
                private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
                /**
                 * The ShowLocationNode, IncomingVerificationNode, PollHistoryNode, HomeFlowNode,
                 * MessagesFlowNode and ThreadsListNode entries read this field.
                 */
                private val defaultDateFormatterProvider: RootPresenter.MetroFactory
                private lateinit var defaultDeclineAndBlockEntryPointProvider:
                    DefaultDeclineAndBlockEntryPoint.MetroFactory
                /**
                 * Declared as MatrixSessionCache.MetroFactory, the same type as leaveRoomPresenterProvider. The
                 * compiler cannot tell the two apart, so swapping their assignments would still compile. Only
                 * the DeclineAndBlockNode entry reads this field.
                 */
                private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
                private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
                /**
                 * Shares the SendQueues.MetroFactory type with defaultJoinRoomProvider and
                 * androidFileSizeFormatterProvider. The MessagesFlowNode, UserProfileFlowNode and
                 * RoomDetailsFlowNode entries read it.
                 */
                private lateinit var defaultElementCallEntryPointProvider:
                    SendQueues.MetroFactory
                private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
                private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
                /**
                 * The MediaViewerNode and MessagesNode entries read this field, so both see the same validation
                 * cache provider.
                 */
                internal val defaultEventContentValidationCacheProvider:
                    Provider<DefaultEventContentValidationCache>
                private val defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
                /**
                 * The value type is itself DefaultHtmlConverterProvider. Calling this Provider returns that
                 * object, not converted HTML, so getting output takes a second step on the returned value.
                 */
                internal val defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>
                private val defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
                private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
                private val defaultInvitePeopleRendererProvider:
                    DefaultInvitePeopleRenderer.MetroFactory
                /**
                 * Only the JoinRoomFlowNode entry reads this field. It is the second argument of
                 * SpacePresenter.MetroFactory there.
                 */
                private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory
                private lateinit var defaultKnockRequestsListEntryPointProvider:
                    DefaultKnockRequestsListEntryPoint.MetroFactory
                /**
                 * Only the LoggedInNode entry reads this field. It is the second-to-last argument, just before
                 * factoryProvider.
                 */
                private lateinit var defaultLocalNetworkPermissionAdvisorProvider:
                    IntentResolver.MetroFactory
                private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory
                private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
                private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
                /**
                 * Only the MessagesNode entry reads this field.
                 */
                internal val defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>
                private val defaultMediaViewerEntryPointProvider:
                    DefaultMediaViewerEntryPoint.MetroFactory
                private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
                /**
                 * The ShareLocationNode and CreatePollNode entries share this field.
                 */
                internal val defaultMessageComposerContextProvider:
                    Provider<DefaultMessageComposerContext>
                private val defaultMessageSummaryFormatterProvider:
                    DefaultAudioFocus.MetroFactory
                private val defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
                private lateinit var defaultPreferencesEntryPointProvider:
                    DefaultCacheService.MetroFactory
                private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
                /**
                 * Same declared type as loginModePresenterProvider. Only the HomeFlowNode entry reads it, and it
                 * does so twice: once directly and once wrapped in DefaultOAuthUrlParser.MetroFactory(…, 27).
                 */
                private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
                private val defaultPollContentStateFactoryProvider:
                    DefaultAudioFocus.MetroFactory
                private val defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
                private val defaultRageshakePreferencesPresenterProvider:
                    IntentResolver.MetroFactory
                private val defaultRageshakeFeatureAvailabilityProvider:
                    DefaultMigrationStore.MetroFactory
                private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
                private val roomCallStatePresenterProvider:
                    MatrixSessionCache.MetroFactory
                private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
                private lateinit var defaultRoomLatestEventFormatterProvider:
                    DefaultFtueService.MetroFactory
                private val roomMemberModerationPresenterProvider:
                    MatrixSessionCache.MetroFactory
                private val defaultRoomMemberModerationRendererProvider:
                    DefaultRoomMemberModerationRenderer.MetroFactory
                private val defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
                private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
                private val defaultSecureBackupEntryPointProvider:
                    DefaultSecureBackupEntryPoint.MetroFactory
                private val defaultSessionEnterpriseServiceProvider:
                    DefaultIsEnterpriseBuild.MetroFactory
                private val defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
                private val defaultTextPillificationHelperProvider:
                    CommandParser.MetroFactory
                private val defaultUnifiedPushPushConfigProvider:
                    DefaultIndicatorService.MetroFactory
                private val defaultUnifiedPushDistributorProvider:
                    DefaultIntentProvider.MetroFactory
                private val defaultUserLocationStateFactoryProvider:
                    DefaultUserLocationStateFactory.MetroFactory
                private val defaultVoiceMessagePresenterFactoryProvider:
                    TroubleshootTestSuite.MetroFactory
                internal val defaultVoiceRecorderProvider: Provider<DefaultVoiceRecorder>
                private val factoryProvider9: InstanceFactory<*>
                private val factoryProvider10: InstanceFactory<*>
                /**
                 * Null until init6 runs, so callers must not read it before then.
                 */
                /**
                 * Unlike the lateinit fields, this starts as null. The HomeFlowNode entry unwraps it with !!
                 * twice. If it is still null when the map is built, the first !! throws NullPointerException and
                 * no map is returned. It is the only nullable InstanceFactory field in this class.
                 */
                private var factoryProvider11: InstanceFactory<*>? = null
                private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
                private val linkPresenterProvider: LinkPresenter.MetroFactory
                /**
                 * Read only inside the MediaViewerNode entry, as the third argument of
                 * MatrixSessionCache.MetroFactory(…, 14).
                 */
                private val mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory
                private val providesAudioConfigProvider:
                    VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
                private val providesCacheDirectoryProvider:
                    AppBindingContainer.ProvidesCacheDirectoryMetroFactory
                private val providesContentScannerProvider:
                    VideoCompressor.MetroFactory
                /**
                 * The MediaViewerNode and MediaGalleryNode entries read this field.
                 */
                internal val providesContentScannerServiceProvider:
                    Provider<ContentScannerService>
                private val providesEncryptionServiceProvider:
                    VideoCompressor.MetroFactory
                /**
                 * Reached only through the MessagesNode entry, inside DefaultLogoutUseCase.MetroFactory(…, 5).
                 */
                internal val providesKnockRequestsServiceProvider:
                    Provider<KnockRequestsService>
                private val providesLockScreenConfigProvider:
                    LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
                private val providesMatrixMediaLoaderProvider:
                    VideoCompressor.MetroFactory
                private val providesMediaPreviewServiceProvider:
                    VideoCompressor.MetroFactory
                private val providesNotificationSettingsServiceProvider:
                    VideoCompressor.MetroFactory
                /**
                 * The RoomMemberDetailsNode and RoomDetailsNode entries both read this field.
                 */
                /**
                 * lateinit like the other deferred factories. Code that reaches this field earlier in setup
                 * would hit UninitializedPropertyAccessException.
                 */
                private lateinit var providesRoomMemberDetailsPresenterFactoryProvider:
                    TroubleshootTestSuite.MetroFactory
                private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
                private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
                /**
                 * Shares the VideoCompressor.MetroFactory type with providesSessionCoroutineScopeProvider2,
                 * providesSyncServiceProvider, providesMatrixMediaLoaderProvider and
                 * providesMediaPreviewServiceProvider. Only the ChangeRolesNode entry reads this field. Every
                 * other entry that needs a session coroutine scope uses providesSessionCoroutineScopeProvider2.
                 * A swap between these same-typed fields compiles without warning.
                 */
                private val providesSessionCoroutineScopeProvider:
                    VideoCompressor.MetroFactory
                /**
                 * The session scope most entries use. The ResetIdentityFlowNode entry passes it twice, once
                 * nested and once directly.
                 */
                /**
                 * Same type as providesSessionCoroutineScopeProvider but a distinct field, so the two may hold
                 * different objects. Folding them into one would change which factory some consumers receive.
                 */
                private val providesSessionCoroutineScopeProvider2:
                    VideoCompressor.MetroFactory
                private val providesSessionIdProvider: VideoCompressor.MetroFactory
                private val providesSessionPreferencesStoreProvider:
                    CommandParser.MetroFactory
                private val providesSessionVerificationServiceProvider:
                    VideoCompressor.MetroFactory
                /**
                 * The HomeFlowNode, LoggedInNode and LoggedInFlowNode entries read this field.
                 */
                private val providesSyncServiceProvider: VideoCompressor.MetroFactory
                /**
                 * Shares the type VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory with
                 * providesAudioConfigProvider. Each field is still its own slot and is read independently.
                 */
                private val providesVoiceFileConfigProvider:
                    VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
                private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
                /**
                 * The MessagesFlowNode entry passes both caches twice. They go once straight to
                 * MessagesFlowNode.MetroFactory and once into LoginModePresenter.MetroFactory(…, 11) together with the
                 * mention span providers.
                 */
                /**
                 * RoomMemberProfilesCache and RoomNamesCache are reached through Provider handles, so whether
                 * each call yields a shared cache or a fresh one is decided by what backs the Provider, not by
                 * this field.
                 */
                internal val roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>
                private val roomMembershipContentFormatterProvider:
                    SendQueues.MetroFactory
                internal val roomNamesCacheProvider: Provider<RoomNamesCache>
                private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
                private val stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
                /**
                 * The MessagesFlowNode entry reads this field, and so does the PollRepository factory inside the
                 * CreatePollNode entry.
                 */
                internal val timelineControllerProvider: Provider<TimelineController>
                private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory
                internal val timelineItemGrouperProvider: Provider<TimelineItemGrouper>
                /**
                 * The ThreadedMessagesNode, PinnedMessagesListNode and MessagesNode entries share this field.
                 */
                internal val timelineItemPresenterFactoriesProvider:
                    Provider<TimelineItemPresenterFactories>
                internal val timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>
                private val timelineMediaItemsFactoryProvider: IntentResolver.MetroFactory
                /**
                 * Declared as Provider<LoginModePresenter>. Only the PinnedMessagesListNode presenter reads it.
                 */
                /**
                 * Go by the declared type: invoke() returns a LoginModePresenter.
                 */
                internal val timelineProtectionPresenterProvider: Provider<LoginModePresenter>
                private val verifiedUserSendFailureFactoryProvider:
                    DefaultAudioFocus.MetroFactory
                /**
                 * The AttachmentsPreviewNode entry reads this field twice. The media optimization selector gets
                 * it, and so does the preview presenter directly, so both receive the same factory.
                 */
                /**
                 * Last deferred field. Like every lateinit var here, it has to be assigned before any binding
                 * that reads it is resolved.
                 */
                private lateinit var videoCompressionPresetSelectorProvider:
                    VideoCompressionPresetSelector.MetroFactory
                /**
                 * This is a getter, so every read builds a new SetFactory with a new chain of factories.
                 * Nothing built here is shared between two reads, including the singleton below.
                 */
                private val setOfNotificationTroubleshootTestProvider: SetFactory<Any>
                    get() {
                        // The builder is sized for the eight addProvider calls below and no collection
                        // providers. Keep these counts in step when adding or removing an entry.
                        val builder = SetFactory.Builder<Any>(8, 0)
                        builder.addProvider(
                            CommandParser.MetroFactory(
                                sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                providesSessionIdProvider,
                                androidStringProvider,
                                17
                            )
                        )

                        // Each InstanceFactory here wraps the same contextInstance, so the separate wrappers
                        // all yield that one object.
                        val intentContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val contextIntentProviderFactory = DefaultIntentProvider.MetroFactory(intentContextFactory, 4)
                        builder.addProvider(
                            IntentResolver.MetroFactory(
                                defaultUnifiedPushDistributorProvider,
                                contextIntentProviderFactory,
                                androidStringProvider,
                                12
                            )
                        )

                        val presenterContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val notificationChannelsProvider = sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider
                        val buildMetaProvider = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
                        val firstInviteContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val firstIntentContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val firstIntentProviderFactory = DefaultIntentProvider.MetroFactory(firstIntentContextFactory, 0)
                        val firstAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            firstInviteContextFactory,
                            firstIntentProviderFactory,
                            defaultSystemClockProvider,
                            notificationActionIdsProvider,
                            10
                        )
                        val secondAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            defaultSystemClockProvider,
                            12
                        )
                        val thirdAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            defaultSystemClockProvider,
                            13
                        )
                        val sdkIntIgnoredUsersTestFactory = IgnoredUsersTest.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            defaultBuildVersionSdkIntProvider,
                            2
                        )
                        val fourthAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            defaultSystemClockProvider,
                            11
                        )
                        val fifthAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            defaultSystemClockProvider,
                            14
                        )
                        // The arguments are positional and must follow the factory's parameter order. The five
                        // DefaultAcceptInvite factories have the same type, so swapping two of them still
                        // compiles but wires the wrong one.
                        val loggedInPresenterFactory = LoggedInPresenter.MetroFactory(
                            presenterContextFactory,
                            notificationChannelsProvider,
                            androidStringProvider,
                            buildMetaProvider,
                            firstAcceptInviteFactory,
                            secondAcceptInviteFactory,
                            thirdAcceptInviteFactory,
                            sdkIntIgnoredUsersTestFactory,
                            fourthAcceptInviteFactory,
                            fifthAcceptInviteFactory
                        )
                        val outerContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val innerContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val videoCompressorFactory = VideoCompressor.MetroFactory(innerContextFactory, 27)
                        val contextIgnoredUsersTestFactory = IgnoredUsersTest.MetroFactory(outerContextFactory, videoCompressorFactory, 3)
                        builder.addProvider(
                            DefaultFtueService.MetroFactory(
                                providesSessionIdProvider,
                                loggedInPresenterFactory,
                                contextIgnoredUsersTestFactory,
                                sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider,
                                androidStringProvider,
                                defaultEnterpriseServiceProvider
                            )
                        )

                        val matrixClientFactory = InstanceFactory(sessionGraphImpl.matrixClientInstance)
                        // This entry depends on the session's matrixClientInstance. The set is tied to one
                        // session graph and cannot be shared across sessions.
                        builder.addProvider(IgnoredUsersTest.MetroFactory(matrixClientFactory, androidStringProvider, 0))

                        builder.addProvider(
                            LoginModePresenter.MetroFactory(
                                sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                                defaultBuildVersionSdkIntProvider,
                                androidPermissionActionsProvider,
                                androidStringProvider,
                                7
                            )
                        )

                        // These three factories build on one another: the client factory feeds the Retrofit
                        // factory, which feeds the test push factory. Each must be declared before the one
                        // that uses it.
                        val okHttpClientFactory = DefaultOAuthUrlParser.MetroFactory(sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider, 18)
                        val retrofitFactory = RetrofitFactory.MetroFactory(okHttpClientFactory, sessionGraphImpl.appGraphImpl.defaultJsonProvider, 0)
                        val retrofitTestPushFactory = DefaultTestPush.MetroFactory(retrofitFactory, 12)
                        builder.addProvider(
                            TroubleshootTestSuite.MetroFactory(
                                providesSessionIdProvider,
                                retrofitTestPushFactory,
                                sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                defaultUnifiedPushPushConfigProvider,
                                8
                            )
                        )

                        val endpointRegistrationFactory = IgnoredUsersTest.MetroFactory(
                            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                            sessionGraphImpl.appGraphImpl.endpointRegistrationHandlerProvider,
                            4
                        )
                        val sessionCacheContextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                        val userPushStoreCommandFactory = CommandParser.MetroFactory(
                            sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                            defaultPushClientSecretProvider,
                            sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider,
                            13
                        )
                        // This factory takes the unified-push store provider together with the command parser
                        // built just above. It is only passed to the singleton below and is not added to the
                        // set by itself.
                        val matrixSessionCacheFactory = MatrixSessionCache.MetroFactory(
                            sessionCacheContextFactory,
                            sharedPreferencesUnifiedPushStoreProvider,
                            userPushStoreCommandFactory,
                            18
                        )
                        // The singleton wrapper caches one DefaultFtueService per returned set factory, so
                        // repeated gets of that set reuse it. A later read of this property creates a separate
                        // instance.
                        val unifiedPushFactory = singleton(
                            DefaultFtueService.MetroFactory(
                                defaultUnifiedPushDistributorProvider,
                                endpointRegistrationFactory,
                                matrixSessionCacheFactory,
                                defaultPushClientSecretProvider,
                                sharedPreferencesUnifiedPushStoreProvider,
                                defaultUnifiedPushPushConfigProvider
                            )
                        )
                        builder.addProvider(DefaultIndicatorService.MetroFactory(unifiedPushFactory, androidStringProvider, 14))

                        builder.addProvider(
                            RootNavStateFlowFactory.MetroFactory(
                                providesSessionIdProvider,
                                sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider,
                                defaultSystemClockProvider,
                                androidStringProvider,
                                3
                            )
                        )
                        // build() fixes the provider list. Each later get on the returned factory asks every
                        // provider for a value and collects them into one set.
                        return builder.build()
                    }

                init {
                    this.sessionGraphImpl = sessionGraphImpl
                    val appGraphImpl = sessionGraphImpl.appGraphImpl
                    thisGraphInstance = this
                    this.joinedRoomInstance = joinedRoomInstance
                    joinedRoomInstanceProvider = joinedRoomInstance
                    // The joined room is also the base room that the room-details and media bindings read.
                    baseRoomInstance = joinedRoomInstance
                    baseRoomInstanceProvider = joinedRoomInstance
                    defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
                    defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
                    // Room-scoped bindings: each is built once per room graph, on first use.
                    timelineControllerProvider = provider(Provider { TimelineController(joinedRoomInstance) })
                    defaultPinnedEventsTimelineProvider = provider(Provider { DefaultPinnedEventsTimelineProvider(joinedRoomInstance) })
                    timelineProtectionPresenterProvider = provider(Provider { LoginModePresenter(joinedRoomInstance) })
                    // The presenter factory of each timeline content that has one, by the content's class: a voice message's player.
                    timelineItemPresenterFactoriesProvider = provider(Provider {
                        DefaultMigrationStoreMetroFactory(Provider { mapOf(TimelineItemVoiceContent::class to defaultVoiceMessagePresenterFactoryProvider) }, 15)
                            .invoke() as TimelineItemPresenterFactories
                    })
                    timelineItemGrouperProvider = provider(Provider { TimelineItemGrouper() })
                    liveMediaTimelineProvider = provider(Provider { LiveMediaTimeline(joinedRoomInstance) })
                    timelineMediaGalleryDataSourceProvider = provider(Provider { TimelineMediaGalleryDataSource(joinedRoomInstance, liveMediaTimelineProvider()) })
                    mediaItemPresenterFactoriesProvider = provider(Provider { MediaItemPresenterFactories(joinedRoomInstance) })
                    mediaItemsPostProcessorProvider = MediaItemsPostProcessor.MetroFactory
                    roomMemberProfilesCacheProvider = provider(Provider { RoomMemberProfilesCache(joinedRoomInstance) })
                    roomNamesCacheProvider = provider(Provider { RoomNamesCache(sessionGraphImpl.matrixClientInstance) })
                    defaultHtmlConverterProvider = provider(Provider { DefaultHtmlConverterProvider(roomMemberProfilesCacheProvider()) })
                    // The room's media player over the device's player (VideoCompressor 22), in the session's scope, with the audio focus.
                    defaultMediaPlayerProvider = provider(Provider {
                        IntentResolverMetroFactory(Provider { providesSessionCoroutineScopeProvider2() }, VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 22),
                            defaultAudioFocusProvider, 8).invoke() as DefaultMediaPlayer
                    })
                    defaultMessageComposerContextProvider = provider(Provider { DefaultMessageComposerContext() })
                    defaultEventContentValidationCacheProvider = provider(Provider { DefaultEventContentValidationCache() })
                    providesContentScannerProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 4)
                    providesContentScannerServiceProvider = provider(Provider { ContentScannerService(sessionGraphImpl.matrixClientInstance) })
                    providesKnockRequestsServiceProvider = provider(Provider { KnockRequestsService(joinedRoomInstance) })
                    providesMediaPreviewServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 8)
                    providesSessionCoroutineScopeProvider2 = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 14)
                    spaceSelectionStateHolderProvider = provider(Provider { SpaceSelectionStateHolder() })
                    providesAudioConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory(0)
                    providesVoiceFileConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory(1)
                    defaultVoiceRecorderProvider = provider(Provider { DefaultVoiceRecorder(appGraphImpl.contextInstance, providesAudioConfigProvider() as AudioConfig, providesVoiceFileConfigProvider() as VoiceFileConfig) })
                    // The voice message presenter factory: TroubleshootTestSuite's merged factory with no id of its own.
                    defaultVoiceMessagePresenterFactoryProvider = TroubleshootTestSuite.MetroFactory(
                        appGraphImpl.noopAnalyticsServiceProvider,
                        IgnoredUsersTest.MetroFactory(InstanceFactory(appGraphImpl.contextInstance), Provider { providesMatrixMediaLoaderProvider() }, 9),
                        providesSessionCoroutineScopeProvider2 as Provider<*>,
                        DefaultOAuthRedirectUrlProvider.MetroFactory(defaultMediaPlayerProvider, 9),
                        9,
                    )
                    // The same bindings that the space graph's init5 makes for its room.
                    defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory.INSTANCE
                    defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
                    providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 18)
                    // Each `InstanceFactory(...)` is a new wrapper around one existing object. The many
                    // wrappers built from the same context or client all hand back that identical instance.
                    defaultTemporaryUriDeleterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
                    defaultPickerProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 21)
                    providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 14)
                    providesSessionIdProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 15)
                    // This reads the session id and session scope providers, so those two assignments must
                    // stay above it.
                    providesSessionPreferencesStoreProvider = CommandParserMetroFactory(
                        appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                        providesSessionIdProvider,
                        providesSessionCoroutineScopeProvider,
                        12,
                    )
                    // This depends on the session preferences store just above. The message composer later
                    // receives it directly.
                    defaultMediaOptimizationConfigProvider = DefaultIndicatorServiceMetroFactory(
                        providesSessionPreferencesStoreProvider,
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        7,
                    )
                    // The nested factories built inline here are stored in no field, so only the media
                    // pre-processor can reach them. The temporary URI deleter is the shared field from the top
                    // of `init`.
                    androidMediaPreProcessorProvider = DefaultFtueServiceMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        SendQueuesMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            DefaultBuildVersionSdkIntProviderMetroFactory.INSTANCE,
                            28,
                        ),
                        SendQueuesMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            27,
                        ),
                        VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        defaultTemporaryUriDeleterProvider,
                    )
                    androidPermissionActionsProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
                    // The permission actions provider is assigned just above because it is captured here by
                    // the factory object.
                    factoryProvider = InstanceFactory(
                        DefaultPermissionsPresenterFactoryImpl(
                            NotLoggedInFlowNodeMetroFactory(
                                DefaultOAuthUrlParserMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                                androidPermissionActionsProvider,
                            ),
                        ),
                    )
                    // `INSTANCE$1` is a different object from the `INSTANCE` that the account provider access
                    // control uses further down, and the two are not interchangeable.
                    defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuildMetroFactory.`INSTANCE$1`
                    // This reads the session enterprise service assigned on the previous line.
                    defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        appGraphImpl.noopAnalyticsServiceProvider,
                        defaultSessionEnterpriseServiceProvider,
                        9,
                    )
                    // The start-DM action passed in here is the shared field, so this factory and any other
                    // reader of that field use one provider. The room member details provider near the end
                    // wraps this factory again.
                    factoryProvider2 = InstanceFactory(
                        UserProfilePresenterFactoryImpl(
                            CreatePollPresenterMetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                defaultStartDMActionProvider,
                                defaultSessionEnterpriseServiceProvider,
                            ),
                        ),
                    )
                    // This is the `INSTANCE` singleton, while the parser field below builds a new object of
                    // the same class with argument 0. Both are passed separately, in this order, to the
                    // pillification helper and to the message composer.
                    defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory.INSTANCE
                    providesEncryptionServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 5)
                    providesNotificationSettingsServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 10)
                    defaultAppPreferencesStoreProvider = DefaultIndicatorServiceMetroFactory(
                        appGraphImpl.providesBuildMetaProvider,
                        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        11,
                    )
                    androidStringProvider = DefaultTestPushMetroFactory(
                        AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                        14,
                    )
                    defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(0)
                    providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance))
                    // This local is read only by the enterprise service chain below. It shares the cache
                    // directory provider with the client factory.
                    val baseDirectoryFactory = RetrofitFactoryMetroFactory(
                        AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                        providesCacheDirectoryProvider,
                        13,
                    )
                    // The eleven arguments are positional, and several have the same provider type, so a swap
                    // between same-typed arguments would still compile. Only the enterprise service below
                    // reads this local.
                    val rustMatrixClientFactory = RustMatrixClientFactoryMetroFactory(
                        providesCacheDirectoryProvider,
                        appGraphImpl.providesAppCoroutineScopeProvider,
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.databaseSessionStoreProvider,
                        appGraphImpl.defaultUserAgentProvider,
                        VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 19),
                        DefaultSystemClockMetroFactory.INSTANCE,
                        appGraphImpl.noopAnalyticsServiceProvider,
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        RustSdkMetadataMetroFactory.`INSTANCE$1`,
                        appGraphImpl.defaultWorkManagerSchedulerProvider,
                    )
                    // The inner factory joins the base directory and the client factory. The outer one adds
                    // the JSON provider.
                    defaultEnterpriseServiceProvider = RetrofitFactoryMetroFactory(
                        RetrofitFactoryMetroFactory(baseDirectoryFactory, rustMatrixClientFactory, 11),
                        appGraphImpl.defaultJsonProvider,
                        2,
                    )
                    // This needs the enterprise service from the assignment above, which is why it comes after
                    // it.
                    defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStoreMetroFactory(
                        DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, appGraphImpl.databaseSessionStoreProvider, 25),
                        28,
                    )
                    preferencesCrashDataStoreProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 29)
                    // The data store wrapper built inline here uses argument 2. The one in the permissions
                    // factory uses 21, so the two are distinct objects.
                    defaultRageshakePreferencesPresenterProvider = IntentResolverMetroFactory(
                        appGraphImpl.defaultRageShakeProvider,
                        DefaultOAuthUrlParserMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2),
                        defaultRageshakeFeatureAvailabilityProvider,
                        6,
                    )
                    // This store factory is passed twice below, directly and inside the push test wrapper, so
                    // both arguments read from one provider object.
                    val announcementStoreFactory = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
                    defaultAnnouncementServiceProvider = RetrofitFactoryMetroFactory(
                        announcementStoreFactory,
                        DefaultTestPushMetroFactory(announcementStoreFactory, 1),
                        1,
                    )
                    // This uses `DefaultIsEnterpriseBuildMetroFactory.INSTANCE` rather than the `INSTANCE$1`
                    // held by the session enterprise service field.
                    defaultAccountProviderAccessControlProvider = DefaultLogoutUseCaseMetroFactory(
                        DefaultIsEnterpriseBuildMetroFactory.INSTANCE,
                        defaultEnterpriseServiceProvider,
                        10,
                    )
                    noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory.INSTANCE
                    defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPointMetroFactory.INSTANCE
                    // The file size formatter is shared by the local media factory and by two of the timeline
                    // content factories further down.
                    androidFileSizeFormatterProvider = SendQueuesMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        DefaultBuildVersionSdkIntProviderMetroFactory.INSTANCE,
                        21,
                    )
                    defaultDirectLogoutViewProvider = DefaultDirectLogoutViewMetroFactory.INSTANCE
                    directLogoutPresenterProvider = SendQueuesMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        providesEncryptionServiceProvider,
                        9,
                    )
                    providesRoomListServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 12)
                    // The seen-invites store is shared by the decline-invite action, the accept action inside
                    // the accept/decline presenter, and the clear-cache use case. All three must see the same
                    // provider.
                    providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
                        appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        4,
                    )
                    // The mark-as-fully-read provider is passed both to the messages presenter factory and to
                    // the timeline presenter factory.
                    defaultMarkAsFullyReadProvider = SendQueuesMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        13,
                    )
                    defaultAudioFocusProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0)
                    // This binds the media sender to this room's joined room instance. The voice message
                    // composer and the message composer both receive this same field.
                    defaultMediaSenderFactoryProvider = MatrixSessionCacheMetroFactory(
                        androidMediaPreProcessorProvider,
                        InstanceFactory(joinedRoomInstance),
                        defaultMediaOptimizationConfigProvider,
                        13,
                    )
                    linkPresenterProvider = LinkPresenterMetroFactory(0)
                    // The custom reaction presenter below receives this factory. The emoji picker presenter is
                    // therefore built through this one object.
                    factoryProvider3 = InstanceFactory(
                        DefaultEmojiPickerPresenterFactoryImpl(
                            NotLoggedInFlowNodeMetroFactory(
                                appGraphImpl.defaultEmojibaseProvider,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                            ),
                        ),
                    )
                    // The custom reaction presenter and the action list presenter both read this recent-emojis
                    // provider.
                    defaultGetRecentEmojisProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.defaultEmojibaseProvider,
                        12,
                    )
                    customReactionPresenterProvider = RetrofitFactoryMetroFactory(factoryProvider3, defaultGetRecentEmojisProvider, 7)
                    reactionSummaryPresenterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(baseRoomInstance), 14)
                    // The session enterprise service is shared here with the start-DM action. The timeline
                    // presenter factory also reads this call state presenter.
                    roomCallStatePresenterProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(joinedRoomInstance),
                        appGraphImpl.defaultCurrentCallServiceProvider,
                        defaultSessionEnterpriseServiceProvider,
                        7,
                    )
                    roomMemberModerationPresenterProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(joinedRoomInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.noopAnalyticsServiceProvider,
                        8,
                    )
                    // This wrapper is passed only to the messages presenter factory. Other readers of the
                    // joined room build their own wrappers around the same instance.
                    val joinedRoomFactory = InstanceFactory(joinedRoomInstance)
                    // The voice composer receives the session scope, audio focus, media sender and permissions
                    // factory fields, so it shares them with the message composer.
                    val voiceMessageComposerPresenterFactory = InstanceFactory(
                        DefaultVoiceMessageComposerPresenterFactoryImpl(
                            TransformScopeImpl(
                                providesSessionCoroutineScopeProvider,
                                defaultVoiceRecorderProvider,
                                appGraphImpl.noopAnalyticsServiceProvider,
                                defaultAudioFocusProvider,
                                defaultMediaSenderFactoryProvider,
                                DefaultLogoutUseCaseMetroFactory(
                                    defaultMediaPlayerProvider,
                                    providesSessionCoroutineScopeProvider,
                                    16,
                                ),
                                defaultMessageComposerContextProvider,
                                factoryProvider,
                            ),
                        ),
                    )
                    val joinedRoomEncryptionFactory = SendQueuesMetroFactory(
                        InstanceFactory(joinedRoomInstance),
                        providesEncryptionServiceProvider,
                        11,
                    )
                    // The string and permalink parser providers are shared with the formatters below. Only the
                    // inline wrappers here belong to the pinned events provider alone.
                    val pinnedEventsFactory = IntentResolverMetroFactory(
                        InstanceFactory(baseRoomInstance),
                        RetrofitFactoryMetroFactory(
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultIndicatorServiceMetroFactory(androidStringProvider, defaultPermalinkParserProvider, 4),
                            6,
                        ),
                        defaultPinnedEventsTimelineProvider,
                        3,
                    )
                    // `create` takes its arguments by position, and many of them share a provider type. The
                    // compiler will not catch two same-typed arguments being swapped, so this order has to
                    // follow the parameter list.
                    val messagesPresenterFactory: MessagesPresenterMetroFactory = MessagesPresenterMetroFactory(
                        joinedRoomFactory,
                        voiceMessageComposerPresenterFactory,
                        timelineProtectionPresenterProvider,
                        joinedRoomEncryptionFactory,
                        linkPresenterProvider,
                        customReactionPresenterProvider,
                        reactionSummaryPresenterProvider,
                        pinnedEventsFactory,
                        roomCallStatePresenterProvider,
                        roomMemberModerationPresenterProvider,
                        appGraphImpl.providesSnackbarDispatcherProvider,
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.androidClipboardHelperProvider,
                        defaultHtmlConverterProvider,
                        appGraphImpl.providesBuildMetaProvider,
                        defaultPermalinkParserProvider,
                        appGraphImpl.noopAnalyticsServiceProvider,
                        providesEncryptionServiceProvider,
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        SendQueuesMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            22,
                        ),
                        defaultMarkAsFullyReadProvider,
                        sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                        providesSessionCoroutineScopeProvider,
                    )
                    // The messages presenter factory is wrapped once here, and every request returns this same
                    // factory object.
                    factoryProvider4 = InstanceFactory(MessagesPresenterFactoryImpl(messagesPresenterFactory))
                    // The action list presenter receives this field, and so does the send-failure wrapper
                    // inside the timeline presenter factory.
                    verifiedUserSendFailureFactoryProvider = DefaultAudioFocusMetroFactory(InstanceFactory(baseRoomInstance), 11)
                    // `INSTANCE` and `INSTANCE$2` are two different objects of the same factory class, and the
                    // argument order decides which fills which parameter.
                    localDateTimeProvider = DefaultIndicatorServiceMetroFactory(
                        ProvidesClockMetroFactory.INSTANCE,
                        ProvidesClockMetroFactory.`INSTANCE$2`,
                        3,
                    )
                    // The day formatter is passed twice into the date formatter below, directly and inside the
                    // first wrapper, so both parts share it.
                    defaultDateFormatterDayProvider = RetrofitFactoryMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 10)
                    // Every date formatter part reads the one local date-time provider above. The action list,
                    // timeline content, timeline event and timeline items factories all use this date
                    // formatter.
                    defaultDateFormatterProvider = RootPresenterMetroFactory(
                        LoginModePresenterMetroFactory(
                            androidStringProvider,
                            localDateTimeProvider,
                            appGraphImpl.dateFormattersProvider,
                            defaultDateFormatterDayProvider,
                            5,
                        ),
                        CommandParserMetroFactory(androidStringProvider, localDateTimeProvider, appGraphImpl.dateFormattersProvider, 11),
                        defaultDateFormatterDayProvider,
                        DefaultLogoutUseCaseMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 29),
                        DefaultIndicatorServiceMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 1),
                        2,
                    )
                    // This factory object is built once. It shares the app preferences store, recent-emojis
                    // and date formatter providers with other bindings.
                    factoryProvider5 = InstanceFactory(
                        DefaultActionListPresenterFactoryImpl(
                            DefaultActionListPresenterMetroFactory(
                                defaultAppPreferencesStoreProvider,
                                InstanceFactory(baseRoomInstance),
                                verifiedUserSendFailureFactoryProvider,
                                defaultDateFormatterProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                defaultGetRecentEmojisProvider,
                            ),
                        ),
                    )
                    defaultLocationServiceProvider = DefaultLocationServiceMetroFactory.INSTANCE
                    // The message composer receives this slash command service twice, directly and inside a
                    // wrapper, and both refer to this one object.
                    defaultSlashCommandServiceProvider = DefaultFtueServiceMetroFactory(
                        CommandParserMetroFactory(
                            defaultAppPreferencesStoreProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            androidStringProvider,
                            0,
                        ),
                        CommandExecutorMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            InstanceFactory(joinedRoomInstance),
                            androidStringProvider,
                        ),
                        androidStringProvider,
                        defaultAppPreferencesStoreProvider,
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 6),
                    )
                    // The mention span provider below reads this formatter, so the formatter must be assigned
                    // first.
                    defaultMentionSpanFormatterProvider = DefaultIndicatorServiceMetroFactory(
                        roomMemberProfilesCacheProvider,
                        roomNamesCacheProvider,
                        17,
                    )
                    // The pillification helper on the next assignment reads this provider, and so does the
                    // message composer.
                    mentionSpanProvider = IntentResolverMetroFactory(
                        defaultPermalinkParserProvider,
                        defaultMentionSpanFormatterProvider,
                        sessionGraphImpl.mentionSpanThemeProvider,
                        13,
                    )
                    // The permalink parser and the permalink builder are both
                    // `DefaultPermalinkParserMetroFactory` objects, so swapping these two arguments would
                    // still compile.
                    defaultTextPillificationHelperProvider = CommandParserMetroFactory(
                        mentionSpanProvider,
                        defaultPermalinkParserProvider,
                        defaultPermalinkBuilderProvider,
                        4,
                    )
                    fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidationMetroFactory
                    // This uses the shared file size formatter and file extension extractor. The timeline
                    // content factory reads the same two fields.
                    androidLocalMediaFactoryProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        androidFileSizeFormatterProvider,
                        fileExtensionExtractorWithValidationProvider,
                        16,
                    )
                    // As with the messages presenter factory, these arguments are positional and several share
                    // a type, so the order must match the parameter list.
                    val messageComposerPresenterFactory: MessageComposerPresenterMetroFactory = createMessageComposerPresenterFactory(
                        providesSessionCoroutineScopeProvider,
                        InstanceFactory(joinedRoomInstance),
                        defaultPickerProvider,
                        providesSessionPreferencesStoreProvider,
                        androidLocalMediaFactoryProvider,
                        defaultMediaSenderFactoryProvider,
                        appGraphImpl.providesSnackbarDispatcherProvider,
                        appGraphImpl.noopAnalyticsServiceProvider,
                        defaultLocationServiceProvider,
                        defaultMessageComposerContextProvider,
                        DefaultMigrationStoreMetroFactory(providesRoomListServiceProvider, 13),
                        defaultPermalinkParserProvider,
                        defaultPermalinkBuilderProvider,
                        factoryProvider,
                        DefaultTestPushMetroFactory(
                            DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 13),
                            4,
                        ),
                        mentionSpanProvider,
                        defaultTextPillificationHelperProvider,
                        DefaultMigrationStoreMetroFactory(defaultSlashCommandServiceProvider, 14),
                        defaultMediaOptimizationConfigProvider,
                        appGraphImpl.defaultNotificationConversationServiceProvider,
                        defaultSlashCommandServiceProvider,
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        providesContentScannerServiceProvider,
                        defaultEventContentValidationCacheProvider,
                    )
                    // This factory is built once, and every request returns this same object.
                    factoryProvider6 = InstanceFactory(MessageComposerPresenterFactoryImpl(messageComposerPresenterFactory))
                    defaultPollContentStateFactoryProvider = DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 17)
                    profileChangeContentFormatterProvider = DefaultOAuthUrlParserMetroFactory(androidStringProvider, 10)
                    roomMembershipContentFormatterProvider = SendQueuesMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        androidStringProvider,
                        23,
                    )
                    stateContentFormatterProvider = DefaultOAuthUrlParserMetroFactory(androidStringProvider, 11)
                    // This needs the membership, profile-change and state formatters from the three
                    // assignments above.
                    defaultTimelineEventFormatterProvider = RootNavStateFlowFactoryMetroFactory(
                        androidStringProvider,
                        appGraphImpl.providesBuildMetaProvider,
                        roomMembershipContentFormatterProvider,
                        profileChangeContentFormatterProvider,
                        stateContentFormatterProvider,
                        2,
                    )
                    // The three wrappers around the timeline event formatter differ only in their integers
                    // (18, 17 and 19). Their positions decide which parameter each one fills.
                    timelineItemContentFactoryProvider = HomePresenterMetroFactory(
                        RoomListDataSourceMetroFactory(
                            androidFileSizeFormatterProvider,
                            fileExtensionExtractorWithValidationProvider,
                            defaultHtmlConverterProvider,
                            defaultPermalinkParserProvider,
                            defaultTextPillificationHelperProvider,
                            DefaultOAuthUrlParserMetroFactory(defaultPermalinkParserProvider, 12),
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                        ),
                        DefaultLogoutUseCaseMetroFactory(androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider, 15),
                        DefaultMigrationStoreMetroFactory(defaultPollContentStateFactoryProvider, 16),
                        DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 18),
                        DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 17),
                        DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 19),
                        providesSessionIdProvider,
                        defaultDateFormatterProvider,
                        androidStringProvider,
                    )
                    defaultMessageSummaryFormatterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 15)
                    // The content factory, date formatter, permalink parser and message summary formatter
                    // fields all have to be assigned above this line.
                    val timelineItemEventFactoryCreator = InstanceFactory(
                        TimelineItemEventFactoryCreatorImpl(
                            DefaultInvitePeoplePresenterMetroFactory(
                                timelineItemContentFactoryProvider,
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                defaultDateFormatterProvider,
                                defaultPermalinkParserProvider,
                                defaultMessageSummaryFormatterProvider,
                            ),
                        ),
                    )
                    // This wraps the event factory creator built just above. The timeline presenter factory
                    // below then reads it.
                    creatorProvider = InstanceFactory(
                        TimelineItemsFactoryCreatorImpl(
                            ImageLoaderBuilder(
                                timelineItemEventFactoryCreator,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                DefaultTestPushMetroFactory(DefaultMigrationStoreMetroFactory(defaultDateFormatterProvider, 20), 6),
                                timelineItemGrouperProvider,
                            ),
                        ),
                    )
                    // This and the next provider differ only in their integers, 24 and 25. The timeline
                    // presenter factory takes the send-response provider before the end-poll one.
                    defaultEndPollActionProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.noopAnalyticsServiceProvider, 24)
                    defaultSendPollResponseActionProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.noopAnalyticsServiceProvider, 25)
                    // The arguments are positional, and many of them are same-typed providers, so this order
                    // must match the parameter list.
                    factoryProvider7 = InstanceFactory(
                        TimelinePresenterFactoryImpl(
                            MessagesNodeMetroFactory(
                                creatorProvider,
                                InstanceFactory(joinedRoomInstance),
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                providesSessionCoroutineScopeProvider,
                                DefaultLogoutUseCaseMetroFactory(
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    defaultMediaPlayerProvider,
                                    17,
                                ),
                                defaultSendPollResponseActionProvider,
                                defaultEndPollActionProvider,
                                providesSessionPreferencesStoreProvider,
                                SendQueuesMetroFactory(
                                    InstanceFactory(joinedRoomInstance),
                                    verifiedUserSendFailureFactoryProvider,
                                    12,
                                ),
                                SendQueuesMetroFactory(
                                    InstanceFactory(joinedRoomInstance),
                                    providesSessionPreferencesStoreProvider,
                                    14,
                                ),
                                roomCallStatePresenterProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                appGraphImpl.noopAnalyticsServiceProvider,
                                sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                defaultMarkAsFullyReadProvider,
                                timelineProtectionPresenterProvider,
                            ),
                        ),
                    )
                    // The `INSTANCE` values are single objects reused wherever they are named, not new objects
                    // for each graph.
                    defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRendererMetroFactory.INSTANCE
                    defaultEmojiPickerRendererProvider = DefaultEmojiPickerRendererMetroFactory.INSTANCE
                    defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory.INSTANCE
                    defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProviderMetroFactory.INSTANCE
                    androidLocationActionsProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 8)
                    // This factory is built with no arguments, so every request returns the same object.
                    factoryProvider8 = InstanceFactory(LocationPermissionsPresenterFactoryImpl())
                    defaultUserLocationStateFactoryProvider = DefaultUserLocationStateFactoryMetroFactory.INSTANCE
                    providesLockScreenConfigProvider = ProvidesLockScreenConfigMetroFactory.INSTANCE
                    // The PIN unlock presenter on the next assignment reads this helper, so the helper has to
                    // be assigned first.
                    pinUnlockHelperProvider = DefaultLogoutUseCaseMetroFactory(
                        appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                        appGraphImpl.defaultPinCodeManagerProvider,
                        9,
                    )
                    factoryProvider9 = InstanceFactory(
                        PinUnlockPresenterFactoryImpl(
                            RequestBuilder(
                                appGraphImpl.defaultPinCodeManagerProvider,
                                appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                DefaultLogoutUseCaseMetroFactory(
                                    appGraphImpl.databaseSessionStoreProvider,
                                    appGraphImpl.matrixSessionCacheProvider,
                                    0,
                                ),
                                appGraphImpl.providesAppCoroutineScopeProvider,
                                pinUnlockHelperProvider,
                            ),
                        ),
                    )
                    // The invite-people presenter factory below reads this user repository.
                    matrixUserRepositoryProvider = RetrofitFactoryMetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        DefaultIntentProviderMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7),
                        17,
                    )
                    factoryProvider10 = InstanceFactory(
                        DefaultInvitePeoplePresenterFactoryImpl(
                            DefaultInvitePeoplePresenterMetroFactory(
                                matrixUserRepositoryProvider,
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                providesSessionCoroutineScopeProvider,
                                appGraphImpl.defaultAppErrorStateServiceProvider,
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            ),
                        ),
                    )
                    defaultInvitePeopleRendererProvider = DefaultInvitePeopleRendererMetroFactory.INSTANCE
                    defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPointMetroFactory.INSTANCE
                    defaultTextFileViewerProvider = DefaultTextFileViewerMetroFactory
                    providesMatrixMediaLoaderProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7)
                    androidLocalMediaActionsProvider = MatrixSessionCacheMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.providesBuildMetaProvider,
                        15,
                    )
                    // This wraps the session graph object itself rather than one of its providers.
                    defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(sessionGraphImpl))
                    noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRendererMetroFactory
                    // The seen-invites store passed here is the same field that the invite actions use.
                    defaultClearCacheUseCaseProvider = SpacePresenterMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        appGraphImpl.defaultCacheServiceProvider,
                        appGraphImpl.providesOkHttpClientProvider,
                        appGraphImpl.defaultPushServiceProvider,
                        providesSeenInvitesStoreProvider,
                        appGraphImpl.defaultActiveRoomsHolderProvider,
                    )
                    // This needs the rageshake preferences presenter and the app preferences store, which are
                    // both assigned earlier.
                    appDeveloperSettingsPresenterProvider = LoginModePresenterMetroFactory(
                        appGraphImpl.defaultFeatureFlagServiceProvider,
                        defaultRageshakePreferencesPresenterProvider,
                        defaultAppPreferencesStoreProvider,
                        appGraphImpl.providesBuildMetaProvider,
                        3,
                    )
                    providesSessionVerificationServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 16)
                    // This reads the lock screen config provider assigned further up, so that assignment must
                    // stay above it.
                    preferencesLockScreenStoreProvider = DefaultLogoutUseCaseMetroFactory(
                        appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        providesLockScreenConfigProvider,
                        8,
                    )
                    noopScreenTrackerProvider = NoopScreenTrackerMetroFactory.INSTANCE
                    defaultForwardEntryPointProvider = DefaultForwardEntryPointMetroFactory.INSTANCE
                    defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory.INSTANCE
                    defaultUnifiedPushDistributorProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 3)
                    notificationActionIdsProvider = DefaultOAuthUrlParserMetroFactory(appGraphImpl.providesBuildMetaProvider, 25)
                    sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTestMetroFactory(
                        InstanceFactory(appGraphImpl.contextInstance),
                        appGraphImpl.providesSharedPreferencesProvider,
                        5,
                    )
                    // The UnifiedPush config on the last assignment reads this secret provider.
                    defaultPushClientSecretProvider = DefaultTestPushMetroFactory(
                        DefaultOAuthRedirectUrlProviderMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1),
                        13,
                    )
                    // This reads the secret provider and the UnifiedPush store, so both of those assignments
                    // must stay above it.
                    defaultUnifiedPushPushConfigProvider = DefaultIndicatorServiceMetroFactory(
                        defaultPushClientSecretProvider,
                        sharedPreferencesUnifiedPushStoreProvider,
                        appGraphImpl.providesBuildMetaProvider,
                        15,
                    )
                    // The media items factory of this room's timeline (IntentResolver's binding 9).
                    timelineMediaItemsFactoryProvider = IntentResolver.MetroFactory(
                        appGraphImpl.providesCoroutineDispatchersProvider,
                        DefaultOAuthUrlParser.MetroFactory(defaultDateFormatterProvider, 16),
                        LoginModePresenter.MetroFactory(androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider,
                            defaultDateFormatterProvider, defaultEventContentValidationCacheProvider, 6),
                        9,
                    )
                    defaultIndicatorServiceProvider = DefaultIndicatorService.MetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider, 0)
                    // The deferred bindings, which read the fields assigned above.
                    init6()
                }

                /**
                 * Every call builds a new SpaceFlowGraphImpl with this graph as its parent, so space flows share
                 * this room's bindings but not each other's.
                 */
                override fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph = SpaceFlowGraphImpl(this, spaceRoomList)
                // Wires the room-level providers that depend on the session and app graphs.
                private fun init6() {
                  defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory.INSTANCE

                  defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory.INSTANCE

                  // Assigned before factoryProvider11 because it is passed into the DefaultLogoutUseCase factory
                  // there.
                  defaultRoomLatestEventFormatterProvider =
                      DefaultFtueService.MetroFactory(
                          androidStringProvider,
                          roomMembershipContentFormatterProvider,
                          profileChangeContentFormatterProvider,
                          stateContentFormatterProvider,
                          SendQueues.MetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            androidStringProvider,
                            24,
                          ),
                          defaultPermalinkParserProvider,
                        )

                  // Wrapping the built Factory.Impl in an InstanceFactory makes every lookup return that same
                  // Factory.Impl object rather than building a new one.
                  factoryProvider11 =
                      InstanceFactory(
                        RoomListSearchDataSource.Factory.Impl(
                          UserProfileNode.MetroFactory(
                            providesRoomListServiceProvider,
                            sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultLogoutUseCase.MetroFactory(
                              defaultDateFormatterProvider,
                              defaultRoomLatestEventFormatterProvider,
                              4,
                            ),
                          )
                        )
                      )

                  // Must be assigned before acceptDeclineInvitePresenterProvider, which takes it as a
                  // dependency.
                  defaultJoinRoomProvider =
                      SendQueues.MetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                        25,
                      )

                  // Also consumed by acceptDeclineInvitePresenterProvider, so it has to be set first.
                  defaultDeclineInviteProvider =
                      MatrixSessionCache.MetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                        providesSeenInvitesStoreProvider,
                        1,
                      )

                  // Both inner providers read here, defaultJoinRoomProvider and defaultDeclineInviteProvider,
                  // are assigned above; moving this block higher would read them while they are still
                  // unassigned.
                  acceptDeclineInvitePresenterProvider =
                      RetrofitFactory.MetroFactory(
                        DefaultAcceptInvite.MetroFactory(
                          InstanceFactory(sessionGraphImpl.matrixClientInstance),
                          defaultJoinRoomProvider,
                          sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                          providesSeenInvitesStoreProvider,
                          0,
                        ),
                        defaultDeclineInviteProvider,
                        4,
                      )

                  leaveRoomPresenterProvider =
                      MatrixSessionCache.MetroFactory(
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                        2,
                      )

                  defaultPushDataStoreProvider =
                      LoginModePresenter.MetroFactory(
                        sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider,
                        defaultDateFormatterProvider,
                        sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        9,
                      )

                  // INSTANCE factories take no dependencies, so one shared object serves every lookup and their
                  // order within init6 does not matter.
                  defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory.INSTANCE

                  defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory.INSTANCE

                  internalLeaveRoomRendererProvider = InternalLeaveRoomRenderer.MetroFactory.INSTANCE

                  defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory.INSTANCE

                  defaultChangeRoomMemberRolesEntyPointProvider = DefaultChangeRoomMemberRolesEntyPoint.MetroFactory.INSTANCE

                  defaultInviteFriendsUseCaseProvider =
                      DefaultAcceptInvite.MetroFactory(
                        androidStringProvider,
                        InstanceFactory(sessionGraphImpl.matrixClientInstance),
                        sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                        defaultPermalinkBuilderProvider,
                      )

                  defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`

                  videoCompressionPresetSelectorProvider = VideoCompressionPresetSelector.MetroFactory.INSTANCE

                  // Uses the application context from the app graph rather than anything room-scoped.
                  defaultElementCallEntryPointProvider =
                      SendQueues.MetroFactory(
                        InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                        sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider,
                        1,
                      )

                  defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory.INSTANCE

                  defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPoint.MetroFactory.INSTANCE

                  // Needed by loginModePresenterProvider, so it is assigned before it.
                  saveAccountProviderToHistoryProvider =
                      DefaultLogoutUseCase.MetroFactory(
                        sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                        defaultAppPreferencesStoreProvider,
                        11,
                      )

                  // Assigned before localNetworkPermissionGateProvider, which wraps it.
                  defaultLocalNetworkPermissionAdvisorProvider =
                      IntentResolver.MetroFactory(
                        RoomListFiltersPresenter.MetroFactory(1),
                        sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                        defaultBuildVersionSdkIntProvider,
                        10,
                      )

                  // Depends on the advisor provider just assigned and on factoryProvider, which must already be
                  // set.
                  localNetworkPermissionGateProvider =
                      RetrofitFactory.MetroFactory(
                        defaultLocalNetworkPermissionAdvisorProvider,
                        factoryProvider,
                        5,
                      )

                  // The last of the login chain: it reads localNetworkPermissionGateProvider and
                  // saveAccountProviderToHistoryProvider, so it has to follow both.
                  loginModePresenterProvider =
                      LoginModePresenter.MetroFactory(
                        sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                        sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                        localNetworkPermissionGateProvider,
                        saveAccountProviderToHistoryProvider,
                        0,
                      )

                  // This is the only provider here that receives the joined room itself; the rest reach the
                  // client through sessionGraphImpl.matrixClientInstance.
                  providesRoomMemberDetailsPresenterFactoryProvider =
                      TroubleshootTestSuite.MetroFactory(
                        InstanceFactory(joinedRoomInstanceProvider),
                        DefaultOAuthUrlParser.MetroFactory(factoryProvider2, 5),
                        providesEncryptionServiceProvider as Provider<*>,
                        sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                        6,
                      )
                }
                /**
                 * Returns a new watcher on every call; nothing in this graph caches it.
                 */
                public override fun getAnalyticsSendMessageWatcher(): NoopAnalyticsSendMessageWatcher =
                    NoopAnalyticsSendMessageWatcher()
                /**
                 * Each call goes through the provider, so the instance returned is whatever that provider yields
                 * on that call.
                 */
                override fun getPinnedEventsTimelineProvider(): DefaultPinnedEventsTimelineProvider = defaultPinnedEventsTimelineProvider()
                override fun getTimelineProvider(): TimelineProvider = timelineControllerProvider()
                /**
                 * Exposes the node factory map built by getMapOfKClass_out_Node_ToAssistedNodeFactory___ for
                 * this room graph.
                 */
                override fun nodeFactories(): Map<KClass<*>, Any> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()

                /** The space graph's node map reads the rooms through these call forms as well. */
                fun joinedRoomInstance(): JoinedRustRoom = joinedRoomInstance
                fun baseRoomInstance(): JoinedRustRoom = baseRoomInstance

                // Maps each node class to the assisted factory that creates it.
                private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
                  // The initial capacity of 129 is one slot per put call below.
                  // Raise it when you add an entry. Each call builds a new map and rebuilds every factory chain,
                  // because nothing is cached here. Values are typed Any, so callers must cast what they look
                  // up. Each key appears once. A second put with the same KClass would silently replace the
                  // earlier factory.
                  val result = LinkedHashMap<KClass<*>, Any>(129)
                  // Every entry has the same shape. The key is the node's KClass. The value is
                  // box_impl(factory).invoke(), so the map stores the result of invoke(), not the box. The
                  // leading integer of each *AssistedFactory.Impl is never repeated within that Impl class.
                  // LabsNodeAssistedFactory.Impl and RootFlowNodeAssistedFactory.Impl each use every value from
                  // 0 to 29 exactly once.
                  result.put(RoomDetailsEditNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(27, RandomDatabaseSecretProvider(
                          RoomDetailsEditPresenter.MetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider,
                              factoryProvider, defaultMediaOptimizationConfigProvider, 0),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // The presenter factory gets five providers through Request.Builder.
                  // spaceSelectionStateHolderProvider is the same one the ManageAuthorizedSpacesNode entry uses.
                  result.put(SecurityAndPrivacyNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(SecurityAndPrivacyPresenter.Factory.Impl(Request.Builder(
                              spaceSelectionStateHolderProvider,
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              defaultSessionEnterpriseServiceProvider)))))).invoke())
                  result.put(UserProfileNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(21, UserProfileNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider,
                          factoryProvider2))).invoke())
                  // providesSessionCoroutineScopeProvider2 goes in twice: inside
                  // DefaultLogoutUseCase.MetroFactory and again directly to SVG. Both arguments have the same
                  // type, so their order is not checked.
                  result.put(ResetIdentityFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(2, SVG(
                          DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider,
                              providesSessionCoroutineScopeProvider2, 27),
                          providesSessionCoroutineScopeProvider2, defaultSessionEnterpriseServiceProvider, 28))).invoke())
                  result.put(LockScreenSettingsFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider))).invoke())
                  // This is one of six entries whose AssistedFactory.Impl takes only an integer and no
                  // providers. The others are RootNode, CodeConfirmationNode, DependenciesDetailsNode,
                  // ResetIdentityRootNode and ErrorNode.
                  result.put(EventDebugInfoNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(6)).invoke())
                  result.put(AccountSelectNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(26, DefaultTestPush(DefaultOAuthUrlParser.MetroFactory(
                          sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 8)))).invoke())
                  // Twelve providers go in by position, and several share a type, so a reorder would still
                  // compile. The expression InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
                  // is evaluated twice here, once for each inner factory.
                  result.put(NotificationSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(DefaultPushHandler.MetroFactory(
                          providesNotificationSettingsServiceProvider,
                          sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider,
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                          sessionGraphImpl.appGraphImpl.defaultSystemNotificationsEnabledProvider,
                          sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                          defaultAppPreferencesStoreProvider,
                          sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider,
                          DefaultIntentProvider.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 1),
                          VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 29),
                          androidStringProvider, providesSessionCoroutineScopeProvider2)))).invoke())
                  // matrixClientInstance is wrapped fresh at this site, as it is at every other site in this
                  // method.
                  result.put(LogoutNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(MatrixSessionCache.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          providesEncryptionServiceProvider,
                          sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider, 3)))).invoke())
                  result.put(KnockRequestsListNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(19, Pool(23,
                          DefaultMigrationStore.MetroFactory(providesKnockRequestsServiceProvider, 6)))).invoke())
                  // The largest app-level entry. databaseSessionStoreProvider and matrixSessionCacheProvider go
                  // both into RootNavStateFlowFactory.MetroFactory and straight to RootFlowNode.MetroFactory.
                  // The two CommandParser.MetroFactory values (…, 8) and (…, 9) have the same type, so swapping
                  // them compiles.
                  result.put(RootFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(0, RootFlowNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                          defaultAccountProviderAccessControlProvider,
                          RootNavStateFlowFactory.MetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                              sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider,
                              sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                              sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider,
                              sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider, 0),
                          sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                          RootPresenter.MetroFactory(
                              CommandParser.MetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                  preferencesCrashDataStoreProvider, defaultRageshakeFeatureAvailabilityProvider, 8),
                              CommandParser.MetroFactory(sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
                                  sessionGraphImpl.appGraphImpl.defaultRageShakeProvider,
                                  defaultRageshakePreferencesPresenterProvider, 9),
                              sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider,
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              RustSdkMetadata.MetroFactory, 0),
                          IntentResolver.MetroFactory(
                              DefaultTestPush.MetroFactory(DefaultOAuthUrlParser.MetroFactory(
                                  DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0), 0), 10),
                              defaultPermalinkParserProvider,
                              DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 23),
                              0),
                          sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                          sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                          defaultAnnouncementServiceProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          noopAnalyticsColdStartWatcherProvider,
                          sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider))).invoke())
                  // The FtueFlowNode entry reads defaultLockScreenEntryPointProvider as well.
                  result.put(PreferencesFlowNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(1,
                          StartChatFlowNode.MetroFactory(defaultLockScreenEntryPointProvider))).invoke())
                  result.put(ViewFolderNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(25, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ViewFolderPresenter.Factory.Impl(RandomDatabaseSecretProvider(
                              DefaultLogoutUseCase.MetroFactory(androidFileSizeFormatterProvider,
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 28),
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                  // The same directLogoutPresenterProvider and defaultDirectLogoutViewProvider are also passed
                  // to the PreferencesRootNode and HomeFlowNode entries.
                  result.put(ChooseSelfVerificationModeNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(15, AndroidSvg(
                          DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider, directLogoutPresenterProvider, 3),
                          defaultDirectLogoutViewProvider))).invoke())
                  // This Impl takes no arguments, as do those for LockScreenFlowNode, DependenciesFlowNode and
                  // ViewFolderFlowNode.
                  result.put(CreateRoomFlowNode::class,
                      InstanceFactory.box_impl(CreateRoomFlowNodeAssistedFactory.Impl()).invoke())
                  // providesRoomListServiceProvider is shared with the RoomSelectNode and MessagesFlowNode
                  // entries.
                  result.put(EditDefaultNotificationSettingNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(EditDefaultNotificationSettingPresenter.Factory.Impl(
                              NotLoggedInFlowNode.MetroFactory(providesNotificationSettingsServiceProvider,
                                  providesRoomListServiceProvider)))))).invoke())
                  result.put(NotLoggedInFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider,
                          noopAnalyticsColdStartWatcherProvider))).invoke())
                  // Takes only the joined room. SecurityAndPrivacyFlowNode uses the same
                  // SignedOutNode.MetroFactory shape with the same argument, but under
                  // ShareNodeAssistedFactory.Impl(6).
                  result.put(RolesAndPermissionsFlowNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(15,
                          SignedOutNode.MetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider)))).invoke())
                  result.put(SecureBackupEnterRecoveryKeyNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(1, DefaultTestPush(
                          DefaultOAuthUrlParser.MetroFactory(providesEncryptionServiceProvider, 3)))).invoke())
                  // This entry passes both link handlers. LinkNewDeviceRootNode, EnterNumberNode and
                  // ShowQrCodeNode take only linkNewMobileHandlerProvider. ScanQrCodeNode takes only
                  // linkNewDesktopHandlerProvider.
                  result.put(LinkNewDeviceFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(21, Request.Builder(
                          providesSessionCoroutineScopeProvider2,
                          sessionGraphImpl.linkNewMobileHandlerProvider,
                          sessionGraphImpl.linkNewDesktopHandlerProvider,
                          defaultSessionEnterpriseServiceProvider,
                          DefaultMigrationStore.MetroFactory(sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider, 9)))).invoke())
                  result.put(RootNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(4)).invoke())
                  // factoryProvider6, factoryProvider7, factoryProvider4 and factoryProvider5 appear in this
                  // order here and in the MessagesNode entry. Keep the two entries in the same order, because a
                  // swap between same-typed arguments is not caught.
                  result.put(ThreadedMessagesNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(25, RoomDetailsFlowNode.MetroFactory(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          factoryProvider6, factoryProvider7, factoryProvider4, factoryProvider5,
                          timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider,
                          sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                          defaultRoomMemberModerationRendererProvider, defaultEmojiPickerRendererProvider,
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                  // The room graph itself is not passed here. The flow node only gets a client-based factory and
                  // analytics.
                  result.put(JoinedRoomFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(6, AndroidSvg(
                          VideoCompressor.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 20),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // defaultRoomAliasHelperProvider goes in twice: inside DefaultMigrationStore.MetroFactory(…,
                  // 4) and again as a direct argument of NodeChain.
                  result.put(ConfigureRoomNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(10, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(ConfigureRoomPresenter.Factory.Impl(NodeChain(
                              DefaultMigrationStore.MetroFactory(defaultRoomAliasHelperProvider, 4),
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              defaultPickerProvider, androidMediaPreProcessorProvider,
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              factoryProvider,
                              sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              defaultRoomAliasHelperProvider, defaultMediaOptimizationConfigProvider,
                              defaultSessionEnterpriseServiceProvider, 4))),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // This entry shares factoryProvider8, androidLocationActionsProvider,
                  // defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider and
                  // sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider with the ShareLocationNode
                  // entry.
                  result.put(ShowLocationNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(28, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(ShowLocationPresenter.Factory.Impl(CallScreenPresenter.MetroFactory(
                              factoryProvider8, androidLocationActionsProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              defaultDateFormatterProvider, androidStringProvider,
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                              defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider))),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // providesLockScreenConfigProvider goes in directly and also inside
                  // DefaultMigrationStore.MetroFactory(…, 10). Both uses read the same provider.
                  result.put(SetupPinNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(5, LogoutNode.MetroFactory(TroubleshootTestSuite.MetroFactory(
                          providesLockScreenConfigProvider,
                          DefaultMigrationStore.MetroFactory(providesLockScreenConfigProvider, 10),
                          sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                          sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 2)))).invoke())
                  // The Pool leading integers in this method (19, 20, 23, 24, 25, 26, 27, 29) are never
                  // repeated.
                  result.put(LinkNewDeviceRootNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(25, Pool(26, SendQueues.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          sessionGraphImpl.linkNewMobileHandlerProvider, 6)))).invoke())
                  // The snackbar dispatcher is passed next to the presenter factory, not inside it.
                  result.put(SecureBackupSetupNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(5, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(SecureBackupSetupPresenter.Factory.Impl(
                              StartChatFlowNode.MetroFactory(providesEncryptionServiceProvider))),
                          sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider))).invoke())
                  // factoryProvider9 is shared with the DeviceUnlockNode entry.
                  result.put(PinUnlockNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(6,
                          StartChatFlowNode.MetroFactory(factoryProvider9))).invoke())
                  // This entry shares factoryProvider10 and defaultInvitePeopleRendererProvider with the
                  // AddPeopleNode entry.
                  result.put(RoomInviteMembersNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(23, ImageLoader.Builder(
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultInvitePeopleRendererProvider,
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          factoryProvider10))).invoke())
                  result.put(MediaGalleryFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(29,
                          StartChatFlowNode.MetroFactory(defaultMediaViewerEntryPointProvider))).invoke())
                  result.put(AccountDeactivationNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(DefaultAudioFocus.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 10)))).invoke())
                  result.put(ReportRoomNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ReportRoomPresenter.Factory.Impl(LogoutNode.MetroFactory(DefaultAudioFocus.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              21))))))).invoke())
                  // The joined room is wrapped twice, once for the presenter and once for the items source.
                  // Thirteen providers follow by position, and several share a type.
                  result.put(MediaViewerNode::class,
                      InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(1, MediaViewerNode.MetroFactory(
                          InstanceFactory.box_impl(MediaViewerPresenter.Factory.Impl(ShareNode.MetroFactory(
                              InstanceFactory.box_impl(joinedRoomInstanceProvider), androidLocalMediaActionsProvider))),
                          timelineMediaGalleryDataSourceProvider,
                          MatrixSessionCache.MetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              timelineMediaItemsFactoryProvider, mediaItemsPostProcessorProvider, 14),
                          providesMatrixMediaLoaderProvider, androidLocalMediaFactoryProvider,
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                          defaultSystemClockProvider, defaultTextFileViewerProvider, defaultAudioFocusProvider,
                          providesSessionIdProvider, defaultEnterpriseServiceProvider,
                          providesContentScannerServiceProvider, defaultEventContentValidationCacheProvider))).invoke())
                  result.put(LockScreenFlowNode::class,
                      InstanceFactory.box_impl(LockScreenFlowNodeAssistedFactory.Impl()).invoke())
                  result.put(ManageAuthorizedSpacesNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(8, DefaultTestPush(
                          DefaultOAuthUrlParser.MetroFactory(spaceSelectionStateHolderProvider, 4)))).invoke())
                  // The same defaultRoomGraphFactoryProvider goes to the JoinedRoomLoadedFlowNode entry.
                  result.put(ChangeRoomMemberRolesRootNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(18,
                          StartChatFlowNode.MetroFactory(defaultRoomGraphFactoryProvider))).invoke())
                  result.put(DesktopNoticeNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(22, Pool(25,
                          DefaultMigrationStore.MetroFactory(factoryProvider, 7)))).invoke())
                  // providesEncryptionServiceProvider is the fourth argument here, after the moderation
                  // presenter.
                  result.put(RoomMemberListNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(24, SVG(
                          DefaultAcceptInvite.MetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              roomMemberModerationPresenterProvider, providesEncryptionServiceProvider, 6),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultRoomMemberModerationRendererProvider, 27))).invoke())
                  // matrixClientInstance is wrapped four separate times in this entry, and
                  // androidFileSizeFormatterProvider is passed twice. Each of those inner factories gets its own
                  // wrapper around the same client.
                  result.put(DeveloperSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(4, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(DeveloperSettingsPresenter.Factory.Impl(RootFlowNode.MetroFactory(
                              appDeveloperSettingsPresenterProvider,
                              providesSessionIdProvider,
                              VideoCompressor.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 4),
                              TroubleshootTestSuite.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                  androidFileSizeFormatterProvider, 5),
                              defaultClearCacheUseCaseProvider,
                              defaultEnterpriseServiceProvider,
                              DefaultAudioFocus.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 18),
                              DefaultOAuthUrlParser.MetroFactory(sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, 13),
                              androidFileSizeFormatterProvider,
                              MatrixSessionCache.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              providesNotificationSettingsServiceProvider))),
                          noopExtraDeveloperOptionsRendererProvider))).invoke())
                  // The EnterNumberNode and ShowQrCodeNode presenters both wrap only
                  // sessionGraphImpl.linkNewMobileHandlerProvider in StartChatFlowNode.MetroFactory.
                  result.put(EnterNumberNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(EnterNumberPresenter.Factory.Impl(
                              StartChatFlowNode.MetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider)))))).invoke())
                  result.put(CodeConfirmationNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(2)).invoke())
                  result.put(RoomNotificationSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(26, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(RoomNotificationSettingsPresenter.Factory.Impl(ShareNode.MetroFactory(
                              InstanceFactory.box_impl(joinedRoomInstanceProvider), providesNotificationSettingsServiceProvider))),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  result.put(EditUserProfileNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(12, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(EditUserProfilePresenter.Factory.Impl(DefaultActionListPresenter.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider,
                              defaultMediaOptimizationConfigProvider, factoryProvider)))))).invoke())
                  // providesSessionVerificationServiceProvider goes in directly and also inside
                  // DefaultOAuthUrlParser.MetroFactory(…, 6).
                  result.put(IncomingVerificationNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(22, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(IncomingVerificationPresenter.Factory.Impl(ImageLoader.Builder(
                              providesSessionCoroutineScopeProvider2, providesSessionVerificationServiceProvider,
                              DefaultOAuthUrlParser.MetroFactory(providesSessionVerificationServiceProvider, 6),
                              defaultDateFormatterProvider)))))).invoke())
                  result.put(RoomAliasResolverNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(20, DefaultTestPush(DefaultAudioFocus.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 22)))).invoke())
                  // This uses the app coroutine scope, not the session scope.
                  result.put(LockScreenSettingsNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(2, Pool(29, RootNavStateFlowFactory.MetroFactory(
                          providesLockScreenConfigProvider,
                          sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                          preferencesLockScreenStoreProvider,
                          sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                          sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 1)))).invoke())
                  // This entry uses both room references: joinedRoomInstanceProvider directly, and
                  // baseRoomInstanceProvider inside SendQueues.MetroFactory(…, 17). It is also the only place
                  // that reads providesSessionCoroutineScopeProvider, not
                  // providesSessionCoroutineScopeProvider2.
                  result.put(ChangeRolesNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ChangeRolesPresenter.Factory.Impl(ImageLoader.Builder(
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              SendQueues.MetroFactory(InstanceFactory.box_impl(baseRoomInstanceProvider),
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 17),
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              providesSessionCoroutineScopeProvider)))))).invoke())
                  result.put(JoinRoomByAddressNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(18, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(JoinRoomByAddressPresenter.Factory.Impl(ShareNode.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              defaultRoomAliasHelperProvider)))))).invoke())
                  result.put(DependenciesFlowNode::class,
                      InstanceFactory.box_impl(DependenciesFlowNodeAssistedFactory.Impl()).invoke())
                  // matrixClientInstance is wrapped twice, once as a direct argument of SVG and once inside
                  // VideoCompressor.MetroFactory(…, 13).
                  result.put(RoomFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(5, SVG(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          VideoCompressor.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 13),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 19))).invoke())
                  result.put(ChangeRoomPermissionsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(SendQueues.MetroFactory(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 18)))).invoke())
                  result.put(RoomDirectoryNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(28, DefaultTestPush(RetrofitFactory.MetroFactory(
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                          VideoCompressor.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 11),
                          9)))).invoke())
                  result.put(PushHistoryNode::class,
                      InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(3, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(PushHistoryPresenter.Factory.Impl(ShareNode.MetroFactory(
                              sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))))),
                          noopScreenTrackerProvider))).invoke())
                  result.put(DependenciesDetailsNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(1)).invoke())
                  // defaultRoomGraphFactoryProvider is the last argument. Only this entry and
                  // ChangeRoomMemberRolesRootNode read it.
                  result.put(JoinedRoomLoadedFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(7, TransformScopeImpl(
                          defaultMessagesEntryPointProvider, defaultForwardEntryPointProvider,
                          sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                          providesSessionCoroutineScopeProvider2,
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultRoomGraphFactoryProvider))).invoke())
                  // pinUnlockHelperProvider and factoryProvider9 both go in. factoryProvider9 is the same one
                  // the PinUnlockNode entry uses.
                  result.put(DeviceUnlockNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(29, AndroidSvg(
                          LoginModePresenter.MetroFactory(pinUnlockHelperProvider,
                              sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                              sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider,
                              sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 1),
                          factoryProvider9))).invoke())
                  // This entry passes eleven providers positionally into RustMatrixClientFactory.MetroFactory.
                  // PreferencesAccountPresenter.MetroFactory gets another eight, including
                  // directLogoutPresenterProvider. That provider also reaches the node through
                  // defaultDirectLogoutViewProvider.
                  result.put(PreferencesRootNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(11, SVG(
                          RustMatrixClientFactory.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              DefaultLogoutUseCase.MetroFactory(androidStringProvider,
                                  sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 24),
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                              DefaultMigrationStore.MetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 27),
                              sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                              defaultAppPreferencesStoreProvider,
                              SendQueues.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  factoryProvider3 as Provider<*>, 16),
                              PreferencesAccountPresenter.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  providesSessionVerificationServiceProvider,
                                  sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                  defaultIndicatorServiceProvider, directLogoutPresenterProvider,
                                  defaultRageshakeFeatureAvailabilityProvider,
                                  sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                  defaultSessionEnterpriseServiceProvider, 0),
                              providesSessionCoroutineScopeProvider2),
                          defaultEmojiPickerRendererProvider, defaultDirectLogoutViewProvider, 24))).invoke())
                  // The joined room is the last argument of RootPresenter.MetroFactory here.
                  result.put(PollHistoryNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(29, LogoutNode.MetroFactory(RootPresenter.MetroFactory(
                          providesSessionCoroutineScopeProvider2, defaultSendPollResponseActionProvider, defaultEndPollActionProvider,
                          CommandParser.MetroFactory(defaultPollContentStateFactoryProvider, defaultDateFormatterProvider,
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                          InstanceFactory.box_impl(joinedRoomInstanceProvider))))).invoke())
                  // Three presenter levels are nested here: node, presenter and search data source. Each level
                  // is boxed before it is passed to the next.
                  result.put(RoomSelectNode::class,
                      InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(0, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(RoomSelectPresenter.Factory.Impl(SignedOutNode.MetroFactory(
                              InstanceFactory.box_impl(RoomSelectSearchDataSource.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                  providesRoomListServiceProvider,
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))))))))).invoke())
                  result.put(OutgoingVerificationNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(OutgoingVerificationPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                              providesSessionVerificationServiceProvider, providesEncryptionServiceProvider)))))).invoke())
                  result.put(LabsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(CommandParser.MetroFactory(
                          androidStringProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                          defaultClearCacheUseCaseProvider, 6)))).invoke())
                  result.put(ViewFileNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ViewFilePresenter.Factory.Impl(ModuleNameRetriever.Cache(
                              DefaultOAuthUrlParser.MetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 7),
                              MatrixSessionCache.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                  sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10),
                              SendQueues.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 20))))))).invoke())
                  result.put(FtueSessionVerificationFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(14, NotLoggedInFlowNode.MetroFactory(
                          defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider))).invoke())
                  result.put(ResetIdentityRootNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(7)).invoke())
                  result.put(StartChatFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(17,
                          StartChatFlowNode.MetroFactory(defaultCreateRoomEntryPointProvider))).invoke())
                  // androidLocalMediaActionsProvider is shared with the MediaViewerNode and MediaGalleryNode
                  // entries.
                  result.put(FileViewerNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(FileViewerPresenter.Factory.Impl(DefaultInvitePeoplePresenter.MetroFactory(
                              InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider,
                              androidLocalMediaActionsProvider))),
                          defaultTextFileViewerProvider))).invoke())
                  // Building this entry requires factoryProvider11 to be non-null, because of the two !! below.
                  // It also needs these lateinit fields to be assigned: acceptDeclineInvitePresenterProvider,
                  // defaultPushDataStoreProvider, leaveRoomPresenterProvider,
                  // defaultRoomLatestEventFormatterProvider, defaultInviteFriendsUseCaseProvider,
                  // defaultAcceptDeclineInviteViewProvider, defaultReportRoomEntryPointProvider,
                  // defaultDeclineAndBlockEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider and
                  // internalLeaveRoomRendererProvider. RoomListFiltersPresenter.MetroFactory(0) takes no
                  // providers. providesSeenInvitesStoreProvider is passed twice.
                  result.put(HomeFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(16, RememberEventDispatcher(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          HomePresenter.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              providesSyncServiceProvider,
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                              defaultIndicatorServiceProvider,
                              RoomListPresenter.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  leaveRoomPresenterProvider,
                                  sessionGraphImpl.roomListDataSourceProvider,
                                  RoomListFiltersPresenter.MetroFactory(0),
                                  DefaultMigrationStore.MetroFactory(factoryProvider11!!, 5),
                                  sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                  acceptDeclineInvitePresenterProvider,
                                  sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                                  IntentResolver.MetroFactory(defaultPushDataStoreProvider as Provider<*>,
                                      DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27),
                                      RetrofitFactory.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                          DefaultIntentProvider.MetroFactory(
                                              InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 10),
                                          16),
                                      11),
                                  DefaultAcceptInvite.MetroFactory(
                                      InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                      sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                                      providesSessionPreferencesStoreProvider,
                                      sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                                  providesSeenInvitesStoreProvider,
                                  defaultAnnouncementServiceProvider,
                                  noopAnalyticsColdStartWatcherProvider,
                                  DefaultAudioFocus.MetroFactory(
                                      InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 1),
                                  LoggedInPresenter.MetroFactory(factoryProvider11!!,
                                      VideoCompressor.MetroFactory(
                                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 9),
                                      sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                      defaultRoomLatestEventFormatterProvider, defaultDateFormatterProvider,
                                      androidFileSizeFormatterProvider, defaultPermalinkParserProvider,
                                      sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                      InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                      IntentResolver.MetroFactory(
                                          RetrofitFactory.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                              3),
                                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                          sessionGraphImpl.appGraphImpl.defaultJsonProvider, 2)),
                                  sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider),
                              SendQueues.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                                  providesSeenInvitesStoreProvider, 2),
                              directLogoutPresenterProvider, defaultRageshakeFeatureAvailabilityProvider,
                              sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider),
                          defaultInviteFriendsUseCaseProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultAcceptDeclineInviteViewProvider, defaultDirectLogoutViewProvider,
                          defaultReportRoomEntryPointProvider, defaultDeclineAndBlockEntryPointProvider,
                          defaultChangeRoomMemberRolesEntyPointProvider, internalLeaveRoomRendererProvider,
                          providesSessionCoroutineScopeProvider2))).invoke())
                  // The timeline presenter gets its providers in positional order, and factoryProvider5 follows
                  // the presenter factory directly.
                  result.put(PinnedMessagesListNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(23, DefaultInvitePeoplePresenter.MetroFactory(
                          InstanceFactory.box_impl(PinnedMessagesListPresenter.Factory.Impl(RoomDetailsFlowNode.MetroFactory(
                              InstanceFactory.box_impl(joinedRoomInstanceProvider), creatorProvider,
                              defaultPinnedEventsTimelineProvider, timelineProtectionPresenterProvider, linkPresenterProvider,
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                              customReactionPresenterProvider, reactionSummaryPresenterProvider,
                              providesSessionCoroutineScopeProvider2,
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              defaultHtmlConverterProvider))),
                          factoryProvider5, timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider,
                          defaultEmojiPickerRendererProvider))).invoke())
                  // SecureBackupFlowNode.MetroFactory() takes no providers from this graph.
                  result.put(SecureBackupFlowNode::class,
                      InstanceFactory.box_impl(SecureBackupFlowNodeAssistedFactory.Impl(SecureBackupFlowNode.MetroFactory())).invoke())
                  result.put(LocationSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                          defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider2, 23)))).invoke())
                  result.put(SecurityAndPrivacyFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(6,
                          SignedOutNode.MetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider)))).invoke())
                  // defaultPreferencesEntryPointProvider is read here and by the LoggedInFlowNode entry.
                  result.put(LoginFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(7, Request.Builder(
                          sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                          sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                          sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                          sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                          defaultPreferencesEntryPointProvider))).invoke())
                  result.put(DependencyLicensesListNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(20, Pool(24, DefaultTestPush.MetroFactory(
                          SendQueues.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                          3)))).invoke())
                  // videoCompressionPresetSelectorProvider and defaultMediaOptimizationConfigProvider each
                  // appear twice. The selector presenter and the preview presenter each get the same provider.
                  result.put(AttachmentsPreviewNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(22, ImageLoader.Builder(
                          InstanceFactory.box_impl(AttachmentsPreviewPresenter.Factory.Impl(CallScreenPresenter.MetroFactory(
                              defaultMediaSenderFactoryProvider, defaultPermalinkBuilderProvider, defaultTemporaryUriDeleterProvider,
                              SendQueues.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                  sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 10),
                              InstanceFactory.box_impl(DefaultMediaOptimizationSelectorPresenter.Factory.Impl(Request.Builder(
                                  VideoCompressor.MetroFactory(
                                      InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 23),
                                  sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                  defaultMediaOptimizationConfigProvider,
                                  videoCompressionPresetSelectorProvider,
                                  InstanceFactory.box_impl(DefaultVideoMetadataExtractor.Factory.Impl(SignedOutNode.MetroFactory(
                                      InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance))))))),
                              videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider2,
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              defaultMediaOptimizationConfigProvider))),
                          DefaultIndicatorService.MetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 9),
                          providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
                  // This entry takes baseRoomInstanceProvider, not the joined room. mentionSpanThemeProvider
                  // goes in twice, once inside LoginModePresenter.MetroFactory(…, 11) and once directly. The
                  // room member and room name caches also appear twice.
                  result.put(MessagesFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(20, MessagesFlowNode.MetroFactory(
                          providesRoomListServiceProvider, providesSessionIdProvider, defaultCreatePollEntryPointProvider,
                          defaultElementCallEntryPointProvider, defaultMediaViewerEntryPointProvider,
                          defaultForwardEntryPointProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultLocationServiceProvider, InstanceFactory.box_impl(baseRoomInstanceProvider),
                          roomMemberProfilesCacheProvider, roomNamesCacheProvider,
                          LoginModePresenter.MetroFactory(defaultMentionSpanFormatterProvider,
                              sessionGraphImpl.mentionSpanThemeProvider, roomMemberProfilesCacheProvider,
                              roomNamesCacheProvider, 11),
                          sessionGraphImpl.mentionSpanThemeProvider, defaultPinnedEventsTimelineProvider,
                          timelineControllerProvider, defaultKnockRequestsListEntryPointProvider,
                          defaultDateFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                          DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 29)))).invoke())
                  // All four arguments are entry point providers. Their order is positional.
                  result.put(UserProfileFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(20, SyncOrchestrator.MetroFactory(
                          defaultElementCallEntryPointProvider, providesSessionIdProvider,
                          defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider))).invoke())
                  result.put(ReportMessageNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ReportMessagePresenter.Factory.Impl(ShareNode.MetroFactory(
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)))))).invoke())
                  result.put(LoginPasswordNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(LoginPasswordPresenter.Factory.Impl(UserProfileNode.MetroFactory(
                              sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                              sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                              saveAccountProviderToHistoryProvider)))))).invoke())
                  // loginModePresenterProvider goes in directly. LoginModePresenter.MetroFactory(…, 2) goes in
                  // as a separate argument.
                  result.put(ConfirmAccountProviderNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(13, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ConfirmAccountProviderPresenter.Factory.Impl(Request.Builder(
                              sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                              loginModePresenterProvider,
                              LoginModePresenter.MetroFactory(sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                  sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                  defaultAccountProviderAccessControlProvider, localNetworkPermissionGateProvider, 2),
                              defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)))))).invoke())
                  // thisGraphInstance is passed here. This class implements SpaceFlowGraph.Factory, so this room
                  // graph becomes the factory that the space flow receives.
                  result.put(SpaceFlowNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(11, Retrofit(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          VideoCompressor.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 17),
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(thisGraphInstance)),
                          defaultCreateRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider,
                          providesSessionCoroutineScopeProvider2))).invoke())
                  result.put(ViewFolderFlowNode::class,
                      InstanceFactory.box_impl(ViewFolderFlowNodeAssistedFactory.Impl()).invoke())
                  result.put(SignedOutNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(SignedOutPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                              sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                  // defaultInviteFriendsUseCaseProvider is shared with the HomeFlowNode entry.
                  result.put(StartChatNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(19, ModuleNameRetriever.Cache(
                          DefaultAcceptInvite.MetroFactory(
                              InstanceFactory.box_impl(DefaultUserListPresenter.DefaultUserListFactory.Impl(SignedOutNode.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))))),
                              matrixUserRepositoryProvider, defaultStartDMActionProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 7),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultInviteFriendsUseCaseProvider))).invoke())
                  result.put(BlockedUsersNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(3, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                          sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                          sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 3)))).invoke())
                  // This entry needs the lateinit defaultLocalNetworkPermissionAdvisorProvider and ten providers
                  // in total, passed by position.
                  result.put(LoggedInNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(4, Pool(19, LoggedInPresenter.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          providesSyncServiceProvider,
                          sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                          providesSessionVerificationServiceProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          providesEncryptionServiceProvider,
                          sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                          sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider,
                          defaultLocalNetworkPermissionAdvisorProvider, factoryProvider)))).invoke())
                  result.put(ChooseAccountProviderNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                          defaultEnterpriseServiceProvider, loginModePresenterProvider, 12)))).invoke())
                  result.put(SecureBackupRootNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(4, DefaultTestPush(CommandParser.MetroFactory(
                          providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                          sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 10)))).invoke())
                  // The app graph's own instance is passed here, not this room graph.
                  result.put(QrCodeLoginFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(8, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.appGraphImpl.thisGraphInstance)),
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                  result.put(AnalyticsSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(2, LogoutNode.MetroFactory(DefaultTestPush.MetroFactory(
                          DefaultLogoutUseCase.MetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 2),
                          8)))).invoke())
                  // This entry shares factoryProvider8, the location providers and
                  // sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider with ShowLocationNode. It
                  // also reads sessionGraphImpl.liveLocationStoreProvider, which ShowLocationNode does not.
                  result.put(ShareLocationNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(ShareLocationPresenter.Factory.Impl(RoomDetailsPresenter.MetroFactory(
                              factoryProvider8,
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultMessageComposerContextProvider, androidLocationActionsProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              sessionGraphImpl.appGraphImpl.defaultDurationFormatterProvider,
                              sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                              sessionGraphImpl.liveLocationStoreProvider,
                              defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider))),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // Twenty-one providers go in positionally through LoggedInFlowNode.MetroFactory.
                  // defaultAppPreferencesStoreProvider appears twice: inside CommandParser.MetroFactory(…, 1)
                  // and again directly.
                  result.put(LoggedInFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(2, LoggedInFlowNode.MetroFactory(
                          defaultPreferencesEntryPointProvider,
                          sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                          defaultSecureBackupEntryPointProvider, providesSessionCoroutineScopeProvider2,
                          sessionGraphImpl.defaultFtueServiceProvider,
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          sessionGraphImpl.sendQueuesProvider,
                          CommandParser.MetroFactory(providesMediaPreviewServiceProvider, defaultAppPreferencesStoreProvider,
                              providesSessionCoroutineScopeProvider2, 1),
                          defaultSessionEnterpriseServiceProvider,
                          sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider,
                          sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                          providesSyncServiceProvider, defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider,
                          sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                          sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                          sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultCreateRoomEntryPointProvider,
                          sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                          defaultCustomMapTilerConfigProvider))).invoke())
                  result.put(ResetIdentityPasswordNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(3, StartChatFlowNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                  result.put(MissingKeyBackupNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(DefaultMigrationStore.MetroFactory(
                          sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 12)))).invoke())
                  result.put(AppDeveloperSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(5, NotLoggedInFlowNode.MetroFactory(
                          appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider))).invoke())
                  // Takes the joined room, not the base room.
                  result.put(RolesAndPermissionsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(19, DefaultTestPush(MatrixSessionCache.MetroFactory(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 6)))).invoke())
                  result.put(EditRoomAddressNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(EditRoomAddressPresenter.Factory.Impl(SVG(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              defaultRoomAliasHelperProvider, 29)))))).invoke())
                  // Takes baseRoomInstanceProvider, not the joined room.
                  result.put(MediaGalleryNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(28, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(MediaGalleryPresenter.Factory.Impl(TooltipPopup(
                              InstanceFactory.box_impl(baseRoomInstanceProvider),
                              timelineMediaGalleryDataSourceProvider, androidLocalMediaFactoryProvider,
                              providesMatrixMediaLoaderProvider, androidLocalMediaActionsProvider,
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                              providesContentScannerServiceProvider))),
                          mediaItemPresenterFactoriesProvider))).invoke())
                  // defaultDeclineInviteProvider is read only here.
                  result.put(DeclineAndBlockNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(DeclineAndBlockPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                              defaultDeclineInviteProvider,
                              sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)))))).invoke())
                  result.put(SetupBiometricNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(4, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                          preferencesLockScreenStoreProvider,
                          sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 7)))).invoke())
                  result.put(PollHistoryFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(28,
                          StartChatFlowNode.MetroFactory(defaultCreatePollEntryPointProvider))).invoke())
                  result.put(RoomMemberDetailsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(25, UserProfileNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider,
                          providesRoomMemberDetailsPresenterFactoryProvider))).invoke())
                  // DefaultRolesAndPermissionsEntryPoint.MetroFactory.INSTANCE,
                  // DefaultSecurityAndPrivacyEntryPoint.MetroFactory and
                  // DefaultRoomDetailsEditEntryPoint.MetroFactory are passed as bare objects, with no call. They
                  // therefore get no providers from this graph.
                  result.put(RoomDetailsFlowNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(21, RoomDetailsFlowNode.MetroFactory(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          defaultElementCallEntryPointProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          defaultMessagesEntryPointProvider, defaultKnockRequestsListEntryPointProvider,
                          defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider,
                          defaultReportRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider,
                          DefaultRolesAndPermissionsEntryPoint.MetroFactory.INSTANCE,
                          DefaultSecurityAndPrivacyEntryPoint.MetroFactory.INSTANCE,
                          DefaultRoomDetailsEditEntryPoint.MetroFactory.INSTANCE))).invoke())
                  result.put(ShowQrCodeNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(ShowQrCodePresenter.Factory.Impl(
                              StartChatFlowNode.MetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider)))))).invoke())
                  result.put(SecureBackupDisableNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(29, DefaultTestPush(DefaultLogoutUseCase.MetroFactory(
                          providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 26)))).invoke())
                  // This entry uses both room references: the joined room for the presenter and
                  // baseRoomInstanceProvider for the node. leaveRoomPresenterProvider and
                  // internalLeaveRoomRendererProvider are shared with the HomeFlowNode entry.
                  result.put(RoomDetailsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(22, RoomDetailsNode.MetroFactory(
                          InstanceFactory.box_impl(RoomDetailsPresenter.Factory.Impl(RoomDetailsPresenter.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              InstanceFactory.box_impl(joinedRoomInstanceProvider),
                              providesNotificationSettingsServiceProvider,
                              providesRoomMemberDetailsPresenterFactoryProvider,
                              leaveRoomPresenterProvider, roomCallStatePresenterProvider,
                              sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                              defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider,
                              sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider))),
                          InstanceFactory.box_impl(baseRoomInstanceProvider),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          internalLeaveRoomRendererProvider))).invoke())
                  result.put(ModerationAndSafetyNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                          InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                          providesSessionPreferencesStoreProvider,
                          sessionGraphImpl.defaultMediaPreviewConfigStateStoreProvider,
                          providesSessionCoroutineScopeProvider2, 4)))).invoke())
                  // defaultMediaOptimizationConfigProvider goes in twice: inside
                  // DefaultIndicatorService.MetroFactory(…, 8) and again directly to Retrofit.
                  result.put(ShareNode::class,
                      InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(0, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(SharePresenter.Factory.Impl(Retrofit(
                              providesSessionCoroutineScopeProvider2,
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              DefaultIndicatorService.MetroFactory(androidMediaPreProcessorProvider,
                                  defaultMediaOptimizationConfigProvider, 8),
                              sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
                              defaultMediaOptimizationConfigProvider,
                              SendQueues.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                                  sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 19)))),
                          defaultRoomSelectEntryPointProvider))).invoke())
                  result.put(LoginWithClassicNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(LoginWithClassicPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
                              loginModePresenterProvider,
                              sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                              sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                  result.put(BugReportNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(13, AndroidSvg(
                          LoginModePresenter.MetroFactory(sessionGraphImpl.appGraphImpl.defaultBugReporterProvider,
                              preferencesCrashDataStoreProvider,
                              sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
                              sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 4),
                          sessionGraphImpl.appGraphImpl.defaultBugReporterProvider))).invoke())
                  result.put(MediaSettingsNode::class,
                      InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(CommandParser.MetroFactory(
                          providesSessionPreferencesStoreProvider, providesSessionCoroutineScopeProvider2,
                          sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 7)))).invoke())
                  result.put(CreatePollNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(CreatePollPresenter.Factory.Impl(CreatePollPresenter.MetroFactory(
                              InstanceFactory.box_impl(PollRepository.Factory.Impl(ShareNode.MetroFactory(
                                  InstanceFactory.box_impl(joinedRoomInstanceProvider), timelineControllerProvider))),
                              sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultMessageComposerContextProvider))),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                  // This is the only AboutNodeAssistedFactory.Impl entry whose argument is not a bare integer.
                  result.put(AboutNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(TransactionElement.Key(13))).invoke())
                  result.put(NotificationsOptInNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(13, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(NotificationsOptInPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(
                              factoryProvider,
                              sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                              sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                              defaultBuildVersionSdkIntProvider)))))).invoke())
                  result.put(ThreadsListNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(26, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          timelineItemContentFactoryProvider, defaultMessageSummaryFormatterProvider,
                          defaultDateFormatterProvider, 2)))).invoke())
                  result.put(ErrorNode::class,
                      InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(3)).invoke())
                  result.put(LockScreenSetupFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(
                          sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                          sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider))).invoke())
                  result.put(FtueFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(12, NotLoggedInFlowNode.MetroFactory(
                          sessionGraphImpl.defaultFtueServiceProvider, defaultLockScreenEntryPointProvider))).invoke())
                  // The three DefaultAudioFocus.MetroFactory arguments have the same type and differ only in
                  // their trailing integers (4, 2, 3). Swapping their positions would compile and change which
                  // one SpacePresenter.MetroFactory receives in each slot.
                  result.put(JoinRoomFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(18, SVG(
                          SpacePresenter.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)),
                              defaultJoinRoomProvider,
                              DefaultAudioFocus.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 4),
                              DefaultAudioFocus.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 2),
                              DefaultAudioFocus.MetroFactory(
                                  InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 3),
                              acceptDeclineInvitePresenterProvider,
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              providesSeenInvitesStoreProvider),
                          defaultAcceptDeclineInviteViewProvider, defaultDeclineAndBlockEntryPointProvider, 20))).invoke())
                  result.put(ClassicFlowNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(10, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                          sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                          sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 13)))).invoke())
                  // setOfNotificationTroubleshootTestProvider is read while the map is being built, so it
                  // runs once per call of this method.
                  result.put(TroubleshootNotificationsNode::class,
                      InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(2, ShareNode.MetroFactory(
                          noopScreenTrackerProvider,
                          InstanceFactory.box_impl(TroubleshootNotificationsPresenter.Factory.Impl(ConnectionPool(1,
                              TroubleshootTestSuite.MetroFactory(providesSessionIdProvider,
                                  setOfNotificationTroubleshootTestProvider,
                                  DefaultOAuthUrlParser.MetroFactory(sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, 22),
                                  sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 0))))))).invoke())
                  result.put(ForwardMessagesNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(11, ShareNode.MetroFactory(
                          InstanceFactory.box_impl(ForwardMessagesPresenter.Factory.Impl(
                              StartChatFlowNode.MetroFactory(providesSessionCoroutineScopeProvider2))),
                          defaultRoomSelectEntryPointProvider))).invoke())
                  result.put(AnalyticsOptInNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(8, Pool(20, DefaultLogoutUseCase.MetroFactory(
                          sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 1)))).invoke())
                  result.put(MessagesNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(21, MessagesNode.MetroFactory(
                          InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
                          providesSessionCoroutineScopeProvider2,
                          InstanceFactory.box_impl(joinedRoomInstanceProvider),
                          sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                          factoryProvider6, factoryProvider7, factoryProvider4, factoryProvider5,
                          timelineItemPresenterFactoriesProvider, defaultMediaPlayerProvider, defaultPermalinkParserProvider,
                          DefaultTestPush.MetroFactory(DefaultLogoutUseCase.MetroFactory(providesKnockRequestsServiceProvider,
                              providesSessionCoroutineScopeProvider2, 5), 2),
                          defaultRoomMemberModerationRendererProvider, defaultEventContentValidationCacheProvider,
                          defaultEmojiPickerRendererProvider,
                          sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                  result.put(ScanQrCodeNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(26, Pool(27,
                          DefaultMigrationStore.MetroFactory(sessionGraphImpl.linkNewDesktopHandlerProvider, 8)))).invoke())
                  // A new DefaultBugReportEntryPoint is constructed every time the map is built.
                  result.put(BugReportFlowNode::class,
                      InstanceFactory.box_impl(BugReportFlowNodeAssistedFactory.Impl(DefaultBugReportEntryPoint())).invoke())
                  result.put(AddPeopleNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(9, NotLoggedInFlowNode.MetroFactory(
                          factoryProvider10, defaultInvitePeopleRendererProvider))).invoke())
                  result.put(OnBoardingNode::class,
                      InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(15, SignedOutNode.MetroFactory(
                          InstanceFactory.box_impl(OnBoardingPresenter.Factory.Impl(TransformScopeImpl(
                              sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              defaultEnterpriseServiceProvider, defaultAccountProviderAccessControlProvider,
                              defaultRageshakeFeatureAvailabilityProvider, loginModePresenterProvider,
                              DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 9),
                              sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                              sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider)))))).invoke())
                  // Like QrCodeLoginFlowNode, this entry passes the app graph's own instance, not this room
                  // graph.
                  result.put(LoggedInAppScopeFlowNode::class,
                      InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
                          DefaultSessionGraphFactory.MetroFactory(
                              InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.appGraphImpl.thisGraphInstance))),
                          sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
                  // Each call returns its own new map.
                  return result
                }

                /**
                 * Private, so only code inside RoomGraphImpl and the classes around it can create
                 * it; everything else sees it only through SpaceFlowGraph. It is a nested class,
                 * not an inner one, so it has no hidden link to a RoomGraphImpl and keeps one in
                 * an explicit field instead.
                 */
                // Space flow graph of a room: wires the providers that the space flow needs
                // on top of the room, session and app graphs.
                /**
                 * Maps node classes to the assisted factories that build them for the space flow. Session and app
                 * bindings are reached through roomGraphImpl.sessionGraphImpl.appGraphImpl rather than copied into
                 * fields. An entry that names a parent provider therefore receives that same provider object,
                 * shared with every other consumer of the parent graph.
                 */
                /**
                 * Receives some providers directly from the enclosing graph. Everything else is reached through
                 * roomGraphImpl, its sessionGraphImpl and that graph's appGraphImpl, so those parent graphs must
                 * be built first.
                 */
                /**
                 * Space flow graph nested below a room graph. Bindings it does not own are reached through
                 * roomGraphImpl, its sessionGraphImpl and that graph's appGraphImpl, so those graphs must outlive
                 * this one.
                 */
                private class SpaceFlowGraphImpl(
                    roomGraphImpl: RoomGraphImpl,
                    spaceRoomListInstanceProvider: RustSpaceRoomList,
                ) : SpaceFlowGraph {
                    /**
                     * The fields from here down to videoCompressionPresetSelectorProvider are var. The map builder
                     * reads each one at build time and stores the object it finds. Reassigning a field later does
                     * not reach factories already placed in a returned map; only a later call to the builder sees
                     * the new value.
                     */
                    /**
                     * The lateinit providers below are set after the object is built, not when it
                     * is built. Reading any of them before that assignment throws
                     * UninitializedPropertyAccessException, so every path that resolves a binding
                     * through them must run after setup finishes. The val fields further down are
                     * fixed once built and can never be swapped.
                     */
                    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
                    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
                    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
                    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
                    /**
                     * The field name and the factory type do not always match here: this field
                     * holds a SendQueues factory. Check the declared type, not the name, to know
                     * what a field provides.
                     */
                    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
                    private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
                    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
                    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
                    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
                    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
                    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
                    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
                    /**
                     * defaultPushDataStoreProvider and loginModePresenterProvider have the same type but are
                     * separate fields. HomeFlowNode's room list receives the first. ChooseAccountProviderNode,
                     * ConfirmAccountProviderNode, LoginWithClassicNode and OnBoardingNode receive the second.
                     * Because the types match, swapping them still compiles.
                     */
                    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
                    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
                    private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory
                    private lateinit var defaultRoomLatestEventFormatterProvider: DefaultFtueService.MetroFactory
                    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
                    /**
                     * Stays null until init5 runs, so code reading it earlier sees no provider.
                     */
                    /**
                     * Typed as InstanceFactory<*>, so consumers see it without a type argument. HomeFlowNode passes
                     * this one object to two factories, the room list's DefaultMigrationStore.MetroFactory and
                     * LoggedInPresenter.MetroFactory, so both read the same instance.
                     */
                    /**
                     * InstanceFactory is star-projected, so its element type is not checked at
                     * this point. Whatever reads it has to cast to the expected type, and a
                     * mismatch shows up only at runtime.
                     */
                    private var factoryProvider11: InstanceFactory<*>? = null
                    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
                    /**
                     * leaveRoomPresenterProvider goes to HomeFlowNode's RoomListPresenter and to RoomDetailsNode's
                     * presenter. Both receive this one object.
                     */
                    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
                    private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
                    /**
                     * Both this field and defaultPushDataStoreProvider have the type
                     * LoginModePresenter.MetroFactory. They are separate fields, so they may hold
                     * different factory instances, and changing one does not change the other.
                     */
                    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
                    /**
                     * providesSyncServiceProvider reaches HomeFlowNode's presenter, LoggedInNode and
                     * LoggedInFlowNode, all as the same object.
                     */
                    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory
                    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
                    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
                    /**
                     * Fixed for the life of this graph. Every joinedRoomInstance(), baseRoomInstance() and
                     * matrixClientInstance() call below runs while the map is being built. A factory therefore holds
                     * the room and client current at build time, not at the moment it later creates a node.
                     */
                    /**
                     * This is the explicit link to the enclosing room graph. Bindings this graph
                     * does not hold itself can be reached through it. As long as this object is
                     * reachable, the room graph it points to stays reachable too.
                     */
                    private val roomGraphImpl: RoomGraphImpl
                    /**
                     * The one RustSpaceRoomList held by this graph. SpaceNode wraps it twice and AddRoomToSpaceNode
                     * twice more. Each wrapper is new, but all four hold this same list, so the space screen and the
                     * add-room search work on one list.
                     */
                    /**
                     * Unlike its neighbours, this field holds a RustSpaceRoomList object directly,
                     * not a factory for one. Every lookup through this graph therefore gets this
                     * same object, not a new one each time.
                     */
                    private val spaceRoomListInstanceProvider: RustSpaceRoomList
                    /**
                     * The fields from here down are val. Unlike the var block above, rebuilding the map hands out
                     * the same objects for these every time.
                     */
                    /**
                     * Each field is a `val` assigned once in `init`, so one provider object is shared by every
                     * binding that reads that field. Several fields have the same declared type and are told apart
                     * only by the arguments passed in `init`.
                     */
                    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
                    /**
                     * Several fields share the type VideoCompressor.MetroFactory: this one, the
                     * session scope, session id, encryption, notification settings, room list,
                     * space, media loader and session verification fields. The type alone does not
                     * tell them apart, so each one must be set and read by its own name.
                     */
                    private val defaultPickerProvider: VideoCompressor.MetroFactory
                    /**
                     * Passed to many entries below, sometimes twice in one entry (ResetIdentityFlowNode,
                     * MessagesNode, LoggedInFlowNode). Each use receives this same provider object.
                     */
                    /**
                     * This and the next field wrap the same client instance and differ only in their integer
                     * argument (14 and 15), so swapping the two integers swaps what the fields yield.
                     */
                    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
                    private val providesSessionIdProvider: VideoCompressor.MetroFactory
                    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
                    private val defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
                    private val androidMediaPreProcessorProvider: DefaultFtueService.MetroFactory
                    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
                    /**
                     * init5 dereferences this with !!, so it must be assigned before init5 runs or a
                     * NullPointerException is thrown.
                     */
                    /**
                     * Shared by six entries: RoomDetailsEditNode, ConfigureRoomNode, EditUserProfileNode,
                     * DesktopNoticeNode, LoggedInNode and NotificationsOptInNode. It is declared as
                     * InstanceFactory<*>, so the compiler does not check what those factories expect from it.
                     */
                    /**
                     * This holds one factory object built up front. The voice message composer and the message
                     * composer both receive this same field, so they share that object.
                     */
                    /**
                     * The numbered factoryProvider fields (factoryProvider through
                     * factoryProvider11) are all InstanceFactory<*>. Only the number tells them
                     * apart, so keep a value matched to the same numbered field wherever it is set
                     * and read.
                     */
                    private val factoryProvider: InstanceFactory<*>
                    /**
                     * defaultSessionEnterpriseServiceProvider and defaultEnterpriseServiceProvider (below) have
                     * different types and are separate objects. LoggedInFlowNode receives both, at different
                     * argument positions.
                     */
                    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
                    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
                    private val factoryProvider2: InstanceFactory<*>
                    /**
                     * defaultPermalinkBuilderProvider and defaultPermalinkParserProvider share a type but are
                     * distinct fields. A swap between them compiles, so their positions in UserProfileNode,
                     * RoomMemberDetailsNode, AttachmentsPreviewNode and the message entries must be kept by hand.
                     */
                    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
                    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
                    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
                    private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
                    private val androidStringProvider: DefaultTestPush.MetroFactory
                    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
                    /**
                     * This factory type comes from a function in AppBindingContainer, not from a
                     * class's own factory. The same holds for the lock screen config provider,
                     * which comes from LockScreenConfigBindingContainer.
                     */
                    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
                    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
                    /**
                     * defaultRageshakeFeatureAvailabilityProvider and preferencesCrashDataStoreProvider share a
                     * type. RootFlowNode's first CommandParser.MetroFactory takes the crash store before the
                     * availability provider, and the compiler would not catch a swapped order.
                     */
                    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
                    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
                    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
                    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
                    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
                    /**
                     * RootFlowNode, NotLoggedInFlowNode and HomeFlowNode all receive this same object.
                     */
                    private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
                    /**
                     * PreferencesFlowNode and FtueFlowNode both receive this provider.
                     */
                    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
                    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
                    private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
                    private val directLogoutPresenterProvider: SendQueues.MetroFactory
                    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
                    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
                    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
                    private val defaultJoinRoomProvider: SendQueues.MetroFactory
                    private val defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
                    private val acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
                    private val providesSpaceServiceProvider: VideoCompressor.MetroFactory
                    private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
                    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
                    private val defaultMediaSenderFactoryProvider: MatrixSessionCache.MetroFactory
                    private val linkPresenterProvider: LinkPresenter.MetroFactory
                    private val factoryProvider3: InstanceFactory<*>
                    private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
                    private val customReactionPresenterProvider: RetrofitFactory.MetroFactory
                    private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
                    private val roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory
                    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
                    private val factoryProvider4: InstanceFactory<*>
                    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
                    private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
                    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
                    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
                    private val factoryProvider5: InstanceFactory<*>
                    private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory
                    private val defaultSlashCommandServiceProvider: DefaultFtueService.MetroFactory
                    private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
                    private val mentionSpanProvider: IntentResolver.MetroFactory
                    private val defaultTextPillificationHelperProvider: CommandParser.MetroFactory
                    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
                    private val androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
                    private val factoryProvider6: InstanceFactory<*>
                    private val defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory
                    private val profileChangeContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
                    private val roomMembershipContentFormatterProvider: SendQueues.MetroFactory
                    private val stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory
                    private val defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory
                    private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory
                    private val defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory
                    /**
                     * creatorProvider is one more InstanceFactory<*> and follows the same
                     * unchecked-type rule as the numbered factoryProvider fields.
                     */
                    private val creatorProvider: InstanceFactory<*>
                    private val defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
                    private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
                    private val factoryProvider7: InstanceFactory<*>
                    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
                    private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
                    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
                    private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
                    private val androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
                    private val factoryProvider8: InstanceFactory<*>
                    private val defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory
                    private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
                    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
                    private val factoryProvider9: InstanceFactory<*>
                    private val matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
                    private val factoryProvider10: InstanceFactory<*>
                    private val defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory
                    private val defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory
                    private val defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
                    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
                    private val androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
                    /**
                     * This graph holds a DefaultRoomGraphFactory factory, so building a further
                     * room graph is possible from inside this graph as well as through
                     * roomGraphImpl.
                     */
                    private val defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
                    private val noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
                    private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
                    private val appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
                    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
                    private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
                    private val noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
                    private val defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
                    private val defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPoint.MetroFactory
                    private val defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPoint.MetroFactory
                    private val providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
                    private val defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
                    private val defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory
                    private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
                    private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
                    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
                    private val defaultUnifiedPushPushConfigProvider: DefaultIndicatorService.MetroFactory

                    /**
                     * The order of the assignments matters. A provider has to be assigned before it is passed into
                     * a later one, and Kotlin will not compile a read of a `val` that is not yet assigned in this
                     * block.
                     */
                    init {
                        this.roomGraphImpl = roomGraphImpl
                        this.spaceRoomListInstanceProvider = spaceRoomListInstanceProvider
                        // Parent graphs are reached only through the room graph, so the session and app providers
                        // used here are the ones that the room graph itself holds.
                        val sessionGraphImpl = roomGraphImpl.sessionGraphImpl
                        val appGraphImpl = sessionGraphImpl.appGraphImpl

                        // Each `InstanceFactory(...)` is a new wrapper around one existing object. The many
                        // wrappers built from the same context or client all hand back that identical instance.
                        defaultTemporaryUriDeleterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 26)
                        defaultPickerProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 21)
                        providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 14)
                        providesSessionIdProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 15)
                        // This reads the session id and session scope providers, so those two assignments must
                        // stay above it.
                        providesSessionPreferencesStoreProvider = CommandParserMetroFactory(
                            appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                            providesSessionIdProvider,
                            providesSessionCoroutineScopeProvider,
                            12,
                        )
                        // This depends on the session preferences store just above. The message composer later
                        // receives it directly.
                        defaultMediaOptimizationConfigProvider = DefaultIndicatorServiceMetroFactory(
                            providesSessionPreferencesStoreProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            7,
                        )
                        // The nested factories built inline here are stored in no field, so only the media
                        // pre-processor can reach them. The temporary URI deleter is the shared field from the top
                        // of `init`.
                        androidMediaPreProcessorProvider = DefaultFtueServiceMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            SendQueuesMetroFactory(
                                InstanceFactory(appGraphImpl.contextInstance),
                                DefaultBuildVersionSdkIntProviderMetroFactory.INSTANCE,
                                28,
                            ),
                            SendQueuesMetroFactory(
                                InstanceFactory(appGraphImpl.contextInstance),
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                27,
                            ),
                            VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            defaultTemporaryUriDeleterProvider,
                        )
                        androidPermissionActionsProvider = VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 25)
                        // The permission actions provider is assigned just above because it is captured here by
                        // the factory object.
                        factoryProvider = InstanceFactory(
                            DefaultPermissionsPresenterFactoryImpl(
                                NotLoggedInFlowNodeMetroFactory(
                                    DefaultOAuthUrlParserMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 21),
                                    androidPermissionActionsProvider,
                                ),
                            ),
                        )
                        // `INSTANCE$1` is a different object from the `INSTANCE` that the account provider access
                        // control uses further down, and the two are not interchangeable.
                        defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuildMetroFactory.`INSTANCE$1`
                        // This reads the session enterprise service assigned on the previous line.
                        defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.noopAnalyticsServiceProvider,
                            defaultSessionEnterpriseServiceProvider,
                            9,
                        )
                        // The start-DM action passed in here is the shared field, so this factory and any other
                        // reader of that field use one provider. The room member details provider near the end
                        // wraps this factory again.
                        factoryProvider2 = InstanceFactory(
                            UserProfilePresenterFactoryImpl(
                                CreatePollPresenterMetroFactory(
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    defaultStartDMActionProvider,
                                    defaultSessionEnterpriseServiceProvider,
                                ),
                            ),
                        )
                        // This is the `INSTANCE` singleton, while the parser field below builds a new object of
                        // the same class with argument 0. Both are passed separately, in this order, to the
                        // pillification helper and to the message composer.
                        defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory.INSTANCE
                        providesEncryptionServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 5)
                        providesNotificationSettingsServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 10)
                        defaultAppPreferencesStoreProvider = DefaultIndicatorServiceMetroFactory(
                            appGraphImpl.providesBuildMetaProvider,
                            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                            11,
                        )
                        androidStringProvider = DefaultTestPushMetroFactory(
                            AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                            14,
                        )
                        defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(0)
                        providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance))
                        // This local is read only by the enterprise service chain below. It shares the cache
                        // directory provider with the client factory.
                        val baseDirectoryFactory = RetrofitFactoryMetroFactory(
                            AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(appGraphImpl.contextInstance)),
                            providesCacheDirectoryProvider,
                            13,
                        )
                        // The eleven arguments are positional, and several have the same provider type, so a swap
                        // between same-typed arguments would still compile. Only the enterprise service below
                        // reads this local.
                        val rustMatrixClientFactory = RustMatrixClientFactoryMetroFactory(
                            providesCacheDirectoryProvider,
                            appGraphImpl.providesAppCoroutineScopeProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.databaseSessionStoreProvider,
                            appGraphImpl.defaultUserAgentProvider,
                            VideoCompressorMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 19),
                            DefaultSystemClockMetroFactory.INSTANCE,
                            appGraphImpl.noopAnalyticsServiceProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            RustSdkMetadataMetroFactory.`INSTANCE$1`,
                            appGraphImpl.defaultWorkManagerSchedulerProvider,
                        )
                        // The inner factory joins the base directory and the client factory. The outer one adds
                        // the JSON provider.
                        defaultEnterpriseServiceProvider = RetrofitFactoryMetroFactory(
                            RetrofitFactoryMetroFactory(baseDirectoryFactory, rustMatrixClientFactory, 11),
                            appGraphImpl.defaultJsonProvider,
                            2,
                        )
                        // This needs the enterprise service from the assignment above, which is why it comes after
                        // it.
                        defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStoreMetroFactory(
                            DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, appGraphImpl.databaseSessionStoreProvider, 25),
                            28,
                        )
                        preferencesCrashDataStoreProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 29)
                        // The data store wrapper built inline here uses argument 2. The one in the permissions
                        // factory uses 21, so the two are distinct objects.
                        defaultRageshakePreferencesPresenterProvider = IntentResolverMetroFactory(
                            appGraphImpl.defaultRageShakeProvider,
                            DefaultOAuthUrlParserMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 2),
                            defaultRageshakeFeatureAvailabilityProvider,
                            6,
                        )
                        // This store factory is passed twice below, directly and inside the push test wrapper, so
                        // both arguments read from one provider object.
                        val announcementStoreFactory = DefaultMigrationStoreMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
                        defaultAnnouncementServiceProvider = RetrofitFactoryMetroFactory(
                            announcementStoreFactory,
                            DefaultTestPushMetroFactory(announcementStoreFactory, 1),
                            1,
                        )
                        // This uses `DefaultIsEnterpriseBuildMetroFactory.INSTANCE` rather than the `INSTANCE$1`
                        // held by the session enterprise service field.
                        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCaseMetroFactory(
                            DefaultIsEnterpriseBuildMetroFactory.INSTANCE,
                            defaultEnterpriseServiceProvider,
                            10,
                        )
                        noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory.INSTANCE
                        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPointMetroFactory.INSTANCE
                        // The file size formatter is shared by the local media factory and by two of the timeline
                        // content factories further down.
                        androidFileSizeFormatterProvider = SendQueuesMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            DefaultBuildVersionSdkIntProviderMetroFactory.INSTANCE,
                            21,
                        )
                        defaultDirectLogoutViewProvider = DefaultDirectLogoutViewMetroFactory.INSTANCE
                        directLogoutPresenterProvider = SendQueuesMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            providesEncryptionServiceProvider,
                            9,
                        )
                        providesRoomListServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 12)
                        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteViewMetroFactory.INSTANCE
                        // The seen-invites store is shared by the decline-invite action, the accept action inside
                        // the accept/decline presenter, and the clear-cache use case. All three must see the same
                        // provider.
                        providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
                            appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            4,
                        )
                        defaultJoinRoomProvider = SendQueuesMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.noopAnalyticsServiceProvider,
                            25,
                        )
                        defaultDeclineInviteProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.defaultNotificationDrawerManagerProvider,
                            providesSeenInvitesStoreProvider,
                            1,
                        )
                        // This bundles an accept action built inline with the shared decline-invite field. Only
                        // this presenter reaches the accept action.
                        acceptDeclineInvitePresenterProvider = RetrofitFactoryMetroFactory(
                            DefaultAcceptInviteMetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                defaultJoinRoomProvider,
                                appGraphImpl.defaultNotificationDrawerManagerProvider,
                                providesSeenInvitesStoreProvider,
                                0,
                            ),
                            defaultDeclineInviteProvider,
                            4,
                        )
                        providesSpaceServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 17)
                        // The mark-as-fully-read provider is passed both to the messages presenter factory and to
                        // the timeline presenter factory.
                        defaultMarkAsFullyReadProvider = SendQueuesMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            13,
                        )
                        defaultAudioFocusProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 0)
                        // This binds the media sender to this room's joined room instance. The voice message
                        // composer and the message composer both receive this same field.
                        defaultMediaSenderFactoryProvider = MatrixSessionCacheMetroFactory(
                            androidMediaPreProcessorProvider,
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            defaultMediaOptimizationConfigProvider,
                            13,
                        )
                        linkPresenterProvider = LinkPresenterMetroFactory(0)
                        // The custom reaction presenter below receives this factory. The emoji picker presenter is
                        // therefore built through this one object.
                        factoryProvider3 = InstanceFactory(
                            DefaultEmojiPickerPresenterFactoryImpl(
                                NotLoggedInFlowNodeMetroFactory(
                                    appGraphImpl.defaultEmojibaseProvider,
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                ),
                            ),
                        )
                        // The custom reaction presenter and the action list presenter both read this recent-emojis
                        // provider.
                        defaultGetRecentEmojisProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.defaultEmojibaseProvider,
                            12,
                        )
                        customReactionPresenterProvider = RetrofitFactoryMetroFactory(factoryProvider3, defaultGetRecentEmojisProvider, 7)
                        reactionSummaryPresenterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(roomGraphImpl.baseRoomInstance), 14)
                        // The session enterprise service is shared here with the start-DM action. The timeline
                        // presenter factory also reads this call state presenter.
                        roomCallStatePresenterProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            appGraphImpl.defaultCurrentCallServiceProvider,
                            defaultSessionEnterpriseServiceProvider,
                            7,
                        )
                        roomMemberModerationPresenterProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.noopAnalyticsServiceProvider,
                            8,
                        )

                        // This wrapper is passed only to the messages presenter factory. Other readers of the
                        // joined room build their own wrappers around the same instance.
                        val joinedRoomFactory = InstanceFactory(roomGraphImpl.joinedRoomInstance)
                        // The voice composer receives the session scope, audio focus, media sender and permissions
                        // factory fields, so it shares them with the message composer.
                        val voiceMessageComposerPresenterFactory = InstanceFactory(
                            DefaultVoiceMessageComposerPresenterFactoryImpl(
                                TransformScopeImpl(
                                    providesSessionCoroutineScopeProvider,
                                    roomGraphImpl.defaultVoiceRecorderProvider,
                                    appGraphImpl.noopAnalyticsServiceProvider,
                                    defaultAudioFocusProvider,
                                    defaultMediaSenderFactoryProvider,
                                    DefaultLogoutUseCaseMetroFactory(
                                        roomGraphImpl.defaultMediaPlayerProvider,
                                        providesSessionCoroutineScopeProvider,
                                        16,
                                    ),
                                    roomGraphImpl.defaultMessageComposerContextProvider,
                                    factoryProvider,
                                ),
                            ),
                        )
                        val joinedRoomEncryptionFactory = SendQueuesMetroFactory(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            providesEncryptionServiceProvider,
                            11,
                        )
                        // The string and permalink parser providers are shared with the formatters below. Only the
                        // inline wrappers here belong to the pinned events provider alone.
                        val pinnedEventsFactory = IntentResolverMetroFactory(
                            InstanceFactory(roomGraphImpl.baseRoomInstance),
                            RetrofitFactoryMetroFactory(
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                DefaultIndicatorServiceMetroFactory(androidStringProvider, defaultPermalinkParserProvider, 4),
                                6,
                            ),
                            roomGraphImpl.defaultPinnedEventsTimelineProvider,
                            3,
                        )
                        // `create` takes its arguments by position, and many of them share a provider type. The
                        // compiler will not catch two same-typed arguments being swapped, so this order has to
                        // follow the parameter list.
                        val messagesPresenterFactory: MessagesPresenterMetroFactory = MessagesPresenterMetroFactory(
                            joinedRoomFactory,
                            voiceMessageComposerPresenterFactory,
                            roomGraphImpl.timelineProtectionPresenterProvider,
                            joinedRoomEncryptionFactory,
                            linkPresenterProvider,
                            customReactionPresenterProvider,
                            reactionSummaryPresenterProvider,
                            pinnedEventsFactory,
                            roomCallStatePresenterProvider,
                            roomMemberModerationPresenterProvider,
                            appGraphImpl.providesSnackbarDispatcherProvider,
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.androidClipboardHelperProvider,
                            roomGraphImpl.defaultHtmlConverterProvider,
                            appGraphImpl.providesBuildMetaProvider,
                            defaultPermalinkParserProvider,
                            appGraphImpl.noopAnalyticsServiceProvider,
                            providesEncryptionServiceProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            SendQueuesMetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                appGraphImpl.providesCoroutineDispatchersProvider,
                                22,
                            ),
                            defaultMarkAsFullyReadProvider,
                            sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                            providesSessionCoroutineScopeProvider,
                        )
                        // The messages presenter factory is wrapped once here, and every request returns this same
                        // factory object.
                        factoryProvider4 = InstanceFactory(MessagesPresenterFactoryImpl(messagesPresenterFactory))

                        // The action list presenter receives this field, and so does the send-failure wrapper
                        // inside the timeline presenter factory.
                        verifiedUserSendFailureFactoryProvider = DefaultAudioFocusMetroFactory(InstanceFactory(roomGraphImpl.baseRoomInstance), 11)
                        // `INSTANCE` and `INSTANCE$2` are two different objects of the same factory class, and the
                        // argument order decides which fills which parameter.
                        localDateTimeProvider = DefaultIndicatorServiceMetroFactory(
                            ProvidesClockMetroFactory.INSTANCE,
                            ProvidesClockMetroFactory.`INSTANCE$2`,
                            3,
                        )
                        // The day formatter is passed twice into the date formatter below, directly and inside the
                        // first wrapper, so both parts share it.
                        defaultDateFormatterDayProvider = RetrofitFactoryMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 10)
                        // Every date formatter part reads the one local date-time provider above. The action list,
                        // timeline content, timeline event and timeline items factories all use this date
                        // formatter.
                        defaultDateFormatterProvider = RootPresenterMetroFactory(
                            LoginModePresenterMetroFactory(
                                androidStringProvider,
                                localDateTimeProvider,
                                appGraphImpl.dateFormattersProvider,
                                defaultDateFormatterDayProvider,
                                5,
                            ),
                            CommandParserMetroFactory(androidStringProvider, localDateTimeProvider, appGraphImpl.dateFormattersProvider, 11),
                            defaultDateFormatterDayProvider,
                            DefaultLogoutUseCaseMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 29),
                            DefaultIndicatorServiceMetroFactory(localDateTimeProvider, appGraphImpl.dateFormattersProvider, 1),
                            2,
                        )
                        // This factory object is built once. It shares the app preferences store, recent-emojis
                        // and date formatter providers with other bindings.
                        factoryProvider5 = InstanceFactory(
                            DefaultActionListPresenterFactoryImpl(
                                DefaultActionListPresenterMetroFactory(
                                    defaultAppPreferencesStoreProvider,
                                    InstanceFactory(roomGraphImpl.baseRoomInstance),
                                    verifiedUserSendFailureFactoryProvider,
                                    defaultDateFormatterProvider,
                                    appGraphImpl.defaultFeatureFlagServiceProvider,
                                    defaultGetRecentEmojisProvider,
                                ),
                            ),
                        )
                        defaultLocationServiceProvider = DefaultLocationServiceMetroFactory.INSTANCE
                        // The message composer receives this slash command service twice, directly and inside a
                        // wrapper, and both refer to this one object.
                        defaultSlashCommandServiceProvider = DefaultFtueServiceMetroFactory(
                            CommandParserMetroFactory(
                                defaultAppPreferencesStoreProvider,
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                                androidStringProvider,
                                0,
                            ),
                            CommandExecutorMetroFactory(
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                androidStringProvider,
                            ),
                            androidStringProvider,
                            defaultAppPreferencesStoreProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 6),
                        )
                        // The mention span provider below reads this formatter, so the formatter must be assigned
                        // first.
                        defaultMentionSpanFormatterProvider = DefaultIndicatorServiceMetroFactory(
                            roomGraphImpl.roomMemberProfilesCacheProvider,
                            roomGraphImpl.roomNamesCacheProvider,
                            17,
                        )
                        // The pillification helper on the next assignment reads this provider, and so does the
                        // message composer.
                        mentionSpanProvider = IntentResolverMetroFactory(
                            defaultPermalinkParserProvider,
                            defaultMentionSpanFormatterProvider,
                            sessionGraphImpl.mentionSpanThemeProvider,
                            13,
                        )
                        // The permalink parser and the permalink builder are both
                        // `DefaultPermalinkParserMetroFactory` objects, so swapping these two arguments would
                        // still compile.
                        defaultTextPillificationHelperProvider = CommandParserMetroFactory(
                            mentionSpanProvider,
                            defaultPermalinkParserProvider,
                            defaultPermalinkBuilderProvider,
                            4,
                        )
                        fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidationMetroFactory
                        // This uses the shared file size formatter and file extension extractor. The timeline
                        // content factory reads the same two fields.
                        androidLocalMediaFactoryProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            androidFileSizeFormatterProvider,
                            fileExtensionExtractorWithValidationProvider,
                            16,
                        )
                        // As with the messages presenter factory, these arguments are positional and several share
                        // a type, so the order must match the parameter list.
                        val messageComposerPresenterFactory: MessageComposerPresenterMetroFactory = createMessageComposerPresenterFactory(
                            providesSessionCoroutineScopeProvider,
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            defaultPickerProvider,
                            providesSessionPreferencesStoreProvider,
                            androidLocalMediaFactoryProvider,
                            defaultMediaSenderFactoryProvider,
                            appGraphImpl.providesSnackbarDispatcherProvider,
                            appGraphImpl.noopAnalyticsServiceProvider,
                            defaultLocationServiceProvider,
                            roomGraphImpl.defaultMessageComposerContextProvider,
                            DefaultMigrationStoreMetroFactory(providesRoomListServiceProvider, 13),
                            defaultPermalinkParserProvider,
                            defaultPermalinkBuilderProvider,
                            factoryProvider,
                            DefaultTestPushMetroFactory(
                                DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 13),
                                4,
                            ),
                            mentionSpanProvider,
                            defaultTextPillificationHelperProvider,
                            DefaultMigrationStoreMetroFactory(defaultSlashCommandServiceProvider, 14),
                            defaultMediaOptimizationConfigProvider,
                            appGraphImpl.defaultNotificationConversationServiceProvider,
                            defaultSlashCommandServiceProvider,
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            roomGraphImpl.providesContentScannerServiceProvider,
                            roomGraphImpl.defaultEventContentValidationCacheProvider,
                        )
                        // This factory is built once, and every request returns this same object.
                        factoryProvider6 = InstanceFactory(MessageComposerPresenterFactoryImpl(messageComposerPresenterFactory))

                        defaultPollContentStateFactoryProvider = DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 17)
                        profileChangeContentFormatterProvider = DefaultOAuthUrlParserMetroFactory(androidStringProvider, 10)
                        roomMembershipContentFormatterProvider = SendQueuesMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            androidStringProvider,
                            23,
                        )
                        stateContentFormatterProvider = DefaultOAuthUrlParserMetroFactory(androidStringProvider, 11)
                        // This needs the membership, profile-change and state formatters from the three
                        // assignments above.
                        defaultTimelineEventFormatterProvider = RootNavStateFlowFactoryMetroFactory(
                            androidStringProvider,
                            appGraphImpl.providesBuildMetaProvider,
                            roomMembershipContentFormatterProvider,
                            profileChangeContentFormatterProvider,
                            stateContentFormatterProvider,
                            2,
                        )
                        // The three wrappers around the timeline event formatter differ only in their integers
                        // (18, 17 and 19). Their positions decide which parameter each one fills.
                        timelineItemContentFactoryProvider = HomePresenterMetroFactory(
                            RoomListDataSourceMetroFactory(
                                androidFileSizeFormatterProvider,
                                fileExtensionExtractorWithValidationProvider,
                                roomGraphImpl.defaultHtmlConverterProvider,
                                defaultPermalinkParserProvider,
                                defaultTextPillificationHelperProvider,
                                DefaultOAuthUrlParserMetroFactory(defaultPermalinkParserProvider, 12),
                                appGraphImpl.defaultFeatureFlagServiceProvider,
                            ),
                            DefaultLogoutUseCaseMetroFactory(androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider, 15),
                            DefaultMigrationStoreMetroFactory(defaultPollContentStateFactoryProvider, 16),
                            DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 18),
                            DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 17),
                            DefaultMigrationStoreMetroFactory(defaultTimelineEventFormatterProvider, 19),
                            providesSessionIdProvider,
                            defaultDateFormatterProvider,
                            androidStringProvider,
                        )
                        defaultMessageSummaryFormatterProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 15)
                        // The content factory, date formatter, permalink parser and message summary formatter
                        // fields all have to be assigned above this line.
                        val timelineItemEventFactoryCreator = InstanceFactory(
                            TimelineItemEventFactoryCreatorImpl(
                                DefaultInvitePeoplePresenterMetroFactory(
                                    timelineItemContentFactoryProvider,
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                    defaultDateFormatterProvider,
                                    defaultPermalinkParserProvider,
                                    defaultMessageSummaryFormatterProvider,
                                ),
                            ),
                        )
                        // This wraps the event factory creator built just above. The timeline presenter factory
                        // below then reads it.
                        creatorProvider = InstanceFactory(
                            TimelineItemsFactoryCreatorImpl(
                                ImageLoaderBuilder(
                                    timelineItemEventFactoryCreator,
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    DefaultTestPushMetroFactory(DefaultMigrationStoreMetroFactory(defaultDateFormatterProvider, 20), 6),
                                    roomGraphImpl.timelineItemGrouperProvider,
                                ),
                            ),
                        )
                        // This and the next provider differ only in their integers, 24 and 25. The timeline
                        // presenter factory takes the send-response provider before the end-poll one.
                        defaultEndPollActionProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.noopAnalyticsServiceProvider, 24)
                        defaultSendPollResponseActionProvider = DefaultMigrationStoreMetroFactory(appGraphImpl.noopAnalyticsServiceProvider, 25)
                        // The arguments are positional, and many of them are same-typed providers, so this order
                        // must match the parameter list.
                        factoryProvider7 = InstanceFactory(
                            TimelinePresenterFactoryImpl(
                                MessagesNodeMetroFactory(
                                    creatorProvider,
                                    InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    providesSessionCoroutineScopeProvider,
                                    DefaultLogoutUseCaseMetroFactory(
                                        appGraphImpl.providesCoroutineDispatchersProvider,
                                        roomGraphImpl.defaultMediaPlayerProvider,
                                        17,
                                    ),
                                    defaultSendPollResponseActionProvider,
                                    defaultEndPollActionProvider,
                                    providesSessionPreferencesStoreProvider,
                                    SendQueuesMetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        verifiedUserSendFailureFactoryProvider,
                                        12,
                                    ),
                                    SendQueuesMetroFactory(
                                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                                        providesSessionPreferencesStoreProvider,
                                        14,
                                    ),
                                    roomCallStatePresenterProvider,
                                    appGraphImpl.defaultFeatureFlagServiceProvider,
                                    appGraphImpl.noopAnalyticsServiceProvider,
                                    sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                    defaultMarkAsFullyReadProvider,
                                    roomGraphImpl.timelineProtectionPresenterProvider,
                                ),
                            ),
                        )
                        // The `INSTANCE` values are single objects reused wherever they are named, not new objects
                        // for each graph.
                        defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRendererMetroFactory.INSTANCE
                        defaultEmojiPickerRendererProvider = DefaultEmojiPickerRendererMetroFactory.INSTANCE
                        defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory.INSTANCE
                        defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProviderMetroFactory.INSTANCE
                        androidLocationActionsProvider = DefaultAudioFocusMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 8)
                        // This factory is built with no arguments, so every request returns the same object.
                        factoryProvider8 = InstanceFactory(LocationPermissionsPresenterFactoryImpl())
                        defaultUserLocationStateFactoryProvider = DefaultUserLocationStateFactoryMetroFactory.INSTANCE
                        providesLockScreenConfigProvider = ProvidesLockScreenConfigMetroFactory.INSTANCE
                        // The PIN unlock presenter on the next assignment reads this helper, so the helper has to
                        // be assigned first.
                        pinUnlockHelperProvider = DefaultLogoutUseCaseMetroFactory(
                            appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                            appGraphImpl.defaultPinCodeManagerProvider,
                            9,
                        )
                        factoryProvider9 = InstanceFactory(
                            PinUnlockPresenterFactoryImpl(
                                RequestBuilder(
                                    appGraphImpl.defaultPinCodeManagerProvider,
                                    appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                    DefaultLogoutUseCaseMetroFactory(
                                        appGraphImpl.databaseSessionStoreProvider,
                                        appGraphImpl.matrixSessionCacheProvider,
                                        0,
                                    ),
                                    appGraphImpl.providesAppCoroutineScopeProvider,
                                    pinUnlockHelperProvider,
                                ),
                            ),
                        )
                        // The invite-people presenter factory below reads this user repository.
                        matrixUserRepositoryProvider = RetrofitFactoryMetroFactory(
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            DefaultIntentProviderMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7),
                            17,
                        )
                        factoryProvider10 = InstanceFactory(
                            DefaultInvitePeoplePresenterFactoryImpl(
                                DefaultInvitePeoplePresenterMetroFactory(
                                    matrixUserRepositoryProvider,
                                    appGraphImpl.providesCoroutineDispatchersProvider,
                                    providesSessionCoroutineScopeProvider,
                                    appGraphImpl.defaultAppErrorStateServiceProvider,
                                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                ),
                            ),
                        )
                        defaultInvitePeopleRendererProvider = DefaultInvitePeopleRendererMetroFactory.INSTANCE
                        defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPointMetroFactory.INSTANCE
                        defaultTextFileViewerProvider = DefaultTextFileViewerMetroFactory
                        providesMatrixMediaLoaderProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7)
                        androidLocalMediaActionsProvider = MatrixSessionCacheMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.providesBuildMetaProvider,
                            15,
                        )
                        // This wraps the session graph object itself rather than one of its providers.
                        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(sessionGraphImpl))
                        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRendererMetroFactory
                        // The seen-invites store passed here is the same field that the invite actions use.
                        defaultClearCacheUseCaseProvider = SpacePresenterMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            InstanceFactory(sessionGraphImpl.matrixClientInstance),
                            appGraphImpl.providesCoroutineDispatchersProvider,
                            appGraphImpl.defaultCacheServiceProvider,
                            appGraphImpl.providesOkHttpClientProvider,
                            appGraphImpl.defaultPushServiceProvider,
                            providesSeenInvitesStoreProvider,
                            appGraphImpl.defaultActiveRoomsHolderProvider,
                        )
                        // This needs the rageshake preferences presenter and the app preferences store, which are
                        // both assigned earlier.
                        appDeveloperSettingsPresenterProvider = LoginModePresenterMetroFactory(
                            appGraphImpl.defaultFeatureFlagServiceProvider,
                            defaultRageshakePreferencesPresenterProvider,
                            defaultAppPreferencesStoreProvider,
                            appGraphImpl.providesBuildMetaProvider,
                            3,
                        )
                        providesSessionVerificationServiceProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 16)
                        // This reads the lock screen config provider assigned further up, so that assignment must
                        // stay above it.
                        preferencesLockScreenStoreProvider = DefaultLogoutUseCaseMetroFactory(
                            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                            providesLockScreenConfigProvider,
                            8,
                        )
                        noopScreenTrackerProvider = NoopScreenTrackerMetroFactory.INSTANCE
                        defaultForwardEntryPointProvider = DefaultForwardEntryPointMetroFactory.INSTANCE
                        // While this call runs, fields assigned below it are still unset, so anything it reads
                        // must be assigned above this line.
                        init5()
                        defaultRoomDetailsEditEntryPointProvider = DefaultRoomDetailsEditEntryPointMetroFactory.INSTANCE
                        defaultSecurityAndPrivacyEntryPointProvider = DefaultSecurityAndPrivacyEntryPointMetroFactory.INSTANCE
                        // This wraps the user profile factory built near the top of `init` and shares the
                        // encryption service field.
                        providesRoomMemberDetailsPresenterFactoryProvider = TroubleshootTestSuiteMetroFactory(
                            InstanceFactory(roomGraphImpl.joinedRoomInstance),
                            DefaultOAuthUrlParserMetroFactory(factoryProvider2, 5),
                            providesEncryptionServiceProvider as Provider<*>,
                            appGraphImpl.androidClipboardHelperProvider,
                            6,
                        )
                        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory.INSTANCE
                        defaultUnifiedPushDistributorProvider = DefaultIntentProviderMetroFactory(InstanceFactory(appGraphImpl.contextInstance), 3)
                        notificationActionIdsProvider = DefaultOAuthUrlParserMetroFactory(appGraphImpl.providesBuildMetaProvider, 25)
                        sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTestMetroFactory(
                            InstanceFactory(appGraphImpl.contextInstance),
                            appGraphImpl.providesSharedPreferencesProvider,
                            5,
                        )
                        // The UnifiedPush config on the last assignment reads this secret provider.
                        defaultPushClientSecretProvider = DefaultTestPushMetroFactory(
                            DefaultOAuthRedirectUrlProviderMetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1),
                            13,
                        )
                        // This reads the secret provider and the UnifiedPush store, so both of those assignments
                        // must stay above it.
                        defaultUnifiedPushPushConfigProvider = DefaultIndicatorServiceMetroFactory(
                            defaultPushClientSecretProvider,
                            sharedPreferencesUnifiedPushStoreProvider,
                            appGraphImpl.providesBuildMetaProvider,
                            15,
                        )
                    }

                    /**
                     * Built from a helper each time it is called. The result is not cached in a field.
                     */
                    override fun nodeFactories(): Map<KClass<*>, Any> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()
                    // Creates the remaining binding providers of this graph.
                    private fun init5() {
                        // Order matters in this method. Fields are read by later steps in the same method, and the
                        // remaining lateinit fields read here (providesSessionVerificationServiceProvider,
                        // providesEncryptionServiceProvider, androidStringProvider, the three content formatter
                        // providers, defaultPermalinkParserProvider, defaultPermalinkBuilderProvider,
                        // defaultDateFormatterProvider, providesRoomListServiceProvider,
                        // defaultAppPreferencesStoreProvider) must already be set, or an
                        // UninitializedPropertyAccessException is raised.
                        defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory.INSTANCE
                        defaultIndicatorServiceProvider =
                            DefaultIndicatorService.MetroFactory(
                                providesSessionVerificationServiceProvider,
                                providesEncryptionServiceProvider,
                                0,
                            )
                        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
                        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory.INSTANCE
                        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory.INSTANCE
                        // Each use wraps the same matrixClientInstance in a new InstanceFactory, so separate
                        // wrappers all hand out that one instance.
                        val factory1 =
                            SendQueues.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                androidStringProvider,
                                24,
                            )
                        // Must be assigned before factory2 is built below, which reads this field.
                        defaultRoomLatestEventFormatterProvider =
                            DefaultFtueService.MetroFactory(
                                androidStringProvider,
                                roomMembershipContentFormatterProvider,
                                profileChangeContentFormatterProvider,
                                stateContentFormatterProvider,
                                factory1,
                                defaultPermalinkParserProvider,
                            )
                        // The same factory class can appear with different integers and arguments. Here it takes
                        // 4, and at saveAccountProviderToHistoryProvider it takes 11. Keep each integer with its
                        // own argument list when editing.
                        val factory2 =
                            DefaultLogoutUseCase.MetroFactory(
                                defaultDateFormatterProvider,
                                defaultRoomLatestEventFormatterProvider,
                                4,
                            )
                        // factory2 and factory3 are local. They are reachable only through the
                        // RoomListSearchDataSource.Factory.Impl stored in factoryProvider11.
                        val factory3 =
                            UserProfileNode.MetroFactory(
                                providesRoomListServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                factory2,
                            )
                        factoryProvider11 = InstanceFactory(RoomListSearchDataSource.Factory.Impl(factory3))
                        leaveRoomPresenterProvider =
                            MatrixSessionCache.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                                2,
                            )
                        // Uses the same factory class as loginModePresenterProvider below, but with 9 and
                        // different inputs. The two fields are distinct bindings.
                        defaultPushDataStoreProvider =
                            LoginModePresenter.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider,
                                defaultDateFormatterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                                9,
                            )
                        providesSyncServiceProvider =
                            VideoCompressor.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                18,
                            )
                        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory.INSTANCE
                        internalLeaveRoomRendererProvider = InternalLeaveRoomRenderer.MetroFactory.INSTANCE
                        defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory.INSTANCE
                        defaultChangeRoomMemberRolesEntyPointProvider = DefaultChangeRoomMemberRolesEntyPoint.MetroFactory.INSTANCE
                        defaultInviteFriendsUseCaseProvider =
                            DefaultAcceptInvite.MetroFactory(
                                androidStringProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                defaultPermalinkBuilderProvider,
                            )
                        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
                        videoCompressionPresetSelectorProvider = VideoCompressionPresetSelector.MetroFactory.INSTANCE
                        // Reassigned by class but not by value. This field holds a SendQueues.MetroFactory built
                        // with 1, whereas factory1 above used 24 and other inputs.
                        defaultElementCallEntryPointProvider =
                            SendQueues.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider,
                                1,
                            )
                        defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory.INSTANCE
                        defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPoint.MetroFactory.INSTANCE
                        // Must be set before loginModePresenterProvider is built, which takes this field as an
                        // argument.
                        saveAccountProviderToHistoryProvider =
                            DefaultLogoutUseCase.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                defaultAppPreferencesStoreProvider,
                                11,
                            )
                        // One factory9 instance is shared. It is stored in
                        // defaultLocalNetworkPermissionAdvisorProvider and also passed into
                        // localNetworkPermissionGateProvider, so both draw from the same factory object.
                        val factory9 =
                            IntentResolver.MetroFactory(
                                RoomListFiltersPresenter.MetroFactory(1),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                                DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE,
                                10,
                            )
                        defaultLocalNetworkPermissionAdvisorProvider = factory9
                        // Requires factoryProvider to be non-null at this point. It must also come before
                        // loginModePresenterProvider, which reads this field.
                        localNetworkPermissionGateProvider =
                            RetrofitFactory.MetroFactory(
                                factory9,
                                factoryProvider!!,
                                5,
                            )
                        // Built last among its dependencies. Moving it above localNetworkPermissionGateProvider or
                        // saveAccountProviderToHistoryProvider would read unset lateinit fields.
                        loginModePresenterProvider =
                            LoginModePresenter.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                localNetworkPermissionGateProvider,
                                saveAccountProviderToHistoryProvider,
                                0,
                            )
                        defaultRolesAndPermissionsEntryPointProvider = DefaultRolesAndPermissionsEntryPoint.MetroFactory.INSTANCE
                    }
                    /** Maps every node class to the assisted factory that creates it. */
                    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
                      // Every call builds a new map and constructs all 134 factories with their nested factory
                      // chains up front, even when the caller needs one node class. Nothing is cached between calls,
                      // so two calls yield two separate sets of factory objects. The capacity 134 equals the number
                      // of put calls below; it is only a sizing hint, so an extra entry still goes in. Each KClass
                      // is put once. buildMap keeps the last value for a repeated key, so a second put for an
                      // existing class would silently replace the first factory. The result is read-only once
                      // buildMap returns. The InstanceFactory(...).invoke() pair around each factory yields the
                      // wrapped factory, so the map values are the factories themselves.
                      return buildMap<KClass<*>, Any>(134) {
                        // The leading integer given to each Impl is unique within its class.
                        // ShareNodeAssistedFactory.Impl, LabsNodeAssistedFactory.Impl and
                        // RootFlowNodeAssistedFactory.Impl each use 0 to 29 once. LogoutNodeAssistedFactory.Impl
                        // uses 0 to 15 and 19 to 29, RoomSelectNodeAssistedFactory.Impl uses 0 to 3, and
                        // AboutNodeAssistedFactory.Impl uses 1 to 4, 6 and 7. A new entry on one of these classes
                        // keeps that only by taking an unused value. In this entry the media arguments run picker,
                        // pre-processor, URI deleter, factoryProvider, optimization config. EditUserProfileNode
                        // passes the same five with the last two in the other order. Arguments are positional, so
                        // each list keeps its own order.
                        put(RoomDetailsEditNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(27, RandomDatabaseSecretProvider(
                              RoomDetailsEditPresenter.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                defaultPickerProvider, androidMediaPreProcessorProvider,
                                defaultTemporaryUriDeleterProvider, factoryProvider,
                                defaultMediaOptimizationConfigProvider, 0),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        // The presenter factory is built here and wrapped in InstanceFactory. Every node this
                        // factory creates is therefore handed the same presenter-factory object. Many entries below
                        // follow this same pattern.
                        put(SecurityAndPrivacyNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(
                              InstanceFactory(SecurityAndPrivacyPresenter.Factory.Impl(Request.Builder(
                                roomGraphImpl.spaceSelectionStateHolderProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                defaultSessionEnterpriseServiceProvider)))))).invoke())
                        // RoomMemberDetailsNode uses the same UserProfileNode.MetroFactory shape, with analytics and
                        // permalink builder first. Only the third argument differs: factoryProvider2 here,
                        // providesRoomMemberDetailsPresenterFactoryProvider there.
                        put(UserProfileNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(21, UserProfileNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultPermalinkBuilderProvider, factoryProvider2))).invoke())
                        // providesSessionCoroutineScopeProvider appears twice, once inside
                        // DefaultLogoutUseCase.MetroFactory and once beside it. Both spots receive the same object.
                        put(ResetIdentityFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(2, SVG(
                              DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider,
                                providesSessionCoroutineScopeProvider, 27),
                              providesSessionCoroutineScopeProvider, defaultSessionEnterpriseServiceProvider, 28))).invoke())
                        put(LockScreenSettingsFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider))).invoke())
                        // An AboutNodeAssistedFactory.Impl given a bare integer takes nothing from the graph. The
                        // factories for EventDebugInfoNode, RootNode, CodeConfirmationNode, DependenciesDetailsNode,
                        // ResetIdentityRootNode and ErrorNode come out the same whatever state the room or session
                        // graph is in.
                        put(EventDebugInfoNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(6)).invoke())
                        put(AccountSelectNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(26, DefaultTestPush(DefaultOAuthUrlParser.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 8)))).invoke())
                        // Thirteen positional arguments. providesNotificationSettingsServiceProvider in the first
                        // slot and the VideoCompressor.MetroFactory near the end have the same type, so only their
                        // positions keep them apart.
                        put(NotificationSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(DefaultPushHandler.MetroFactory(
                              providesNotificationSettingsServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider,
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultSystemNotificationsEnabledProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                              defaultAppPreferencesStoreProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider,
                              DefaultIntentProvider.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 1),
                              VideoCompressor.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 29),
                              androidStringProvider, providesSessionCoroutineScopeProvider)))).invoke())
                        // LogoutNode and AccountDeactivationNode each build their own wrapper over the session
                        // client. They share the client but not the factory object.
                        put(LogoutNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(MatrixSessionCache.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              providesEncryptionServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider, 3)))).invoke())
                        // MessagesNode also receives roomGraphImpl.providesKnockRequestsServiceProvider, inside its
                        // DefaultLogoutUseCase factory. Both entries work from the room graph's one provider.
                        put(KnockRequestsListNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(19, Pool(23, DefaultMigrationStore.MetroFactory(
                              roomGraphImpl.providesKnockRequestsServiceProvider, 6)))).invoke())
                        // databaseSessionStoreProvider and matrixSessionCacheProvider each go to the node and again
                        // to its RootNavStateFlowFactory. The node and the nav-state flow therefore read the same
                        // app-level objects. The DefaultOAuthRedirectUrlProvider factory in the IntentResolver chain
                        // is built here, not taken from a field, so it is new on every map build.
                        // RustSdkMetadata.MetroFactory is referenced as an object, so one instance serves every
                        // build.
                        put(RootFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, RootFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                              defaultAccountProviderAccessControlProvider,
                              RootNavStateFlowFactory.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider, 0),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                              RootPresenter.MetroFactory(
                                CommandParser.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                  preferencesCrashDataStoreProvider, defaultRageshakeFeatureAvailabilityProvider, 8),
                                CommandParser.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultRageShakeProvider,
                                  defaultRageshakePreferencesPresenterProvider, 9),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                RustSdkMetadata.MetroFactory, 0),
                              IntentResolver.MetroFactory(
                                DefaultTestPush.MetroFactory(DefaultOAuthUrlParser.MetroFactory(
                                  DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0), 0), 10),
                                defaultPermalinkParserProvider,
                                DefaultAudioFocus.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 23),
                                0),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              defaultAnnouncementServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              noopAnalyticsColdStartWatcherProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider))).invoke())
                        put(PreferencesFlowNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(1, StartChatFlowNode.MetroFactory(
                              defaultLockScreenEntryPointProvider))).invoke())
                        put(ViewFolderNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(25, SignedOutNode.MetroFactory(InstanceFactory(
                              ViewFolderPresenter.Factory.Impl(RandomDatabaseSecretProvider(
                                DefaultLogoutUseCase.MetroFactory(androidFileSizeFormatterProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 28),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                        // directLogoutPresenterProvider and defaultDirectLogoutViewProvider appear together here, in
                        // PreferencesRootNode and in HomeFlowNode. The three screens share one provider of each.
                        put(ChooseSelfVerificationModeNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(15, AndroidSvg(
                              DefaultLogoutUseCase.MetroFactory(providesEncryptionServiceProvider, directLogoutPresenterProvider, 3),
                              defaultDirectLogoutViewProvider))).invoke())
                        // CreateRoomFlowNodeAssistedFactory.Impl takes no arguments. So do the factories for
                        // LockScreenFlowNode, DependenciesFlowNode and ViewFolderFlowNode, which depend on nothing
                        // in this graph.
                        put(CreateRoomFlowNode::class, InstanceFactory(CreateRoomFlowNodeAssistedFactory.Impl()).invoke())
                        put(EditDefaultNotificationSettingNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(InstanceFactory(
                              EditDefaultNotificationSettingPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                providesNotificationSettingsServiceProvider, providesRoomListServiceProvider)))))).invoke())
                        // defaultImageLoaderHolderProvider is the same app-level object that RootFlowNode's
                        // nav-state factory and LoggedInAppScopeFlowNode receive.
                        put(NotLoggedInFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider,
                              noopAnalyticsColdStartWatcherProvider))).invoke())
                        put(RolesAndPermissionsFlowNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(15, SignedOutNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance())))).invoke())
                        put(SecureBackupEnterRecoveryKeyNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(1, DefaultTestPush(DefaultOAuthUrlParser.MetroFactory(
                              providesEncryptionServiceProvider, 3)))).invoke())
                        // Both link-device handlers come from the session graph. LinkNewDeviceRootNode,
                        // EnterNumberNode and ShowQrCodeNode reuse the mobile handler provider, and ScanQrCodeNode
                        // reuses the desktop one. All link-device screens share those session-level objects.
                        put(LinkNewDeviceFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(21, Request.Builder(
                              providesSessionCoroutineScopeProvider,
                              roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider,
                              roomGraphImpl.sessionGraphImpl.linkNewDesktopHandlerProvider,
                              defaultSessionEnterpriseServiceProvider,
                              DefaultMigrationStore.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider, 9)))).invoke())
                        // providesSpaceServiceProvider also reaches SpaceFlowNode and AddRoomToSpaceNode.
                        // providesSeenInvitesStoreProvider, acceptDeclineInvitePresenterProvider and
                        // defaultAcceptDeclineInviteViewProvider also reach HomeFlowNode and JoinRoomFlowNode. Those
                        // screens share one provider of each.
                        put(SpaceNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(14, ImageLoader.Builder(
                              SpacePresenter.MetroFactory(InstanceFactory(spaceRoomListInstanceProvider),
                                InstanceFactory(roomGraphImpl.baseRoomInstance()),
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                providesSeenInvitesStoreProvider, defaultJoinRoomProvider,
                                acceptDeclineInvitePresenterProvider, providesSessionCoroutineScopeProvider,
                                providesSpaceServiceProvider),
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              InstanceFactory(spaceRoomListInstanceProvider),
                              defaultAcceptDeclineInviteViewProvider))).invoke())
                        put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(4)).invoke())
                        // factoryProvider6, factoryProvider7, factoryProvider4, factoryProvider5 are passed in that
                        // order here and in MessagesNode. Arguments are positional, so the two lists must stay in
                        // step with their factories.
                        put(ThreadedMessagesNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(25, RoomDetailsFlowNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              factoryProvider6, factoryProvider7, factoryProvider4, factoryProvider5,
                              roomGraphImpl.timelineItemPresenterFactoriesProvider,
                              defaultPermalinkParserProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                              defaultRoomMemberModerationRendererProvider, defaultEmojiPickerRendererProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                        put(JoinedRoomFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(6, AndroidSvg(
                              VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 20),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        // defaultRoomAliasHelperProvider is passed twice, inside DefaultMigrationStore.MetroFactory
                        // and directly. The analytics provider also goes to both the presenter factory and the node
                        // factory. Each pair is one object.
                        put(ConfigureRoomNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, ShareNode.MetroFactory(
                              InstanceFactory(ConfigureRoomPresenter.Factory.Impl(NodeChain(
                                DefaultMigrationStore.MetroFactory(defaultRoomAliasHelperProvider, 4),
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                defaultPickerProvider, androidMediaPreProcessorProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                factoryProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                defaultRoomAliasHelperProvider, defaultMediaOptimizationConfigProvider,
                                defaultSessionEnterpriseServiceProvider, 4))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        // ShowLocationNode and ShareLocationNode share factoryProvider8,
                        // androidLocationActionsProvider, defaultUserLocationStateFactoryProvider,
                        // defaultCustomMapTilerConfigProvider and the session's live-location share manager
                        // provider. LoggedInFlowNode receives the same manager and map config objects.
                        put(ShowLocationNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(28, ShareNode.MetroFactory(
                              InstanceFactory(ShowLocationPresenter.Factory.Impl(CallScreenPresenter.MetroFactory(
                                factoryProvider8, androidLocationActionsProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                defaultDateFormatterProvider, androidStringProvider,
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        // providesLockScreenConfigProvider is passed directly and again inside
                        // DefaultMigrationStore.MetroFactory. LockScreenSettingsNode receives the same object.
                        put(SetupPinNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(5, LogoutNode.MetroFactory(TroubleshootTestSuite.MetroFactory(
                              providesLockScreenConfigProvider,
                              DefaultMigrationStore.MetroFactory(providesLockScreenConfigProvider, 10),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 2)))).invoke())
                        put(LinkNewDeviceRootNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(25, Pool(26, SendQueues.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider, 6)))).invoke())
                        put(SecureBackupSetupNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(5, ShareNode.MetroFactory(
                              InstanceFactory(SecureBackupSetupPresenter.Factory.Impl(
                                StartChatFlowNode.MetroFactory(providesEncryptionServiceProvider))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider))).invoke())
                        // DeviceUnlockNode receives this same factoryProvider9.
                        put(PinUnlockNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(6, StartChatFlowNode.MetroFactory(factoryProvider9))).invoke())
                        // AddPeopleNode receives the same factoryProvider10 and defaultInvitePeopleRendererProvider.
                        put(RoomInviteMembersNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(23, ImageLoader.Builder(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultInvitePeopleRendererProvider,
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              factoryProvider10))).invoke())
                        // defaultMediaViewerEntryPointProvider also goes to MessagesFlowNode, UserProfileFlowNode
                        // and RoomDetailsFlowNode.
                        put(MediaGalleryFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(29, StartChatFlowNode.MetroFactory(
                              defaultMediaViewerEntryPointProvider))).invoke())
                        put(AccountDeactivationNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(DefaultAudioFocus.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 10)))).invoke())
                        put(ReportRoomNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(InstanceFactory(
                              ReportRoomPresenter.Factory.Impl(LogoutNode.MetroFactory(DefaultAudioFocus.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 21))))))).invoke())
                        // roomGraphImpl.defaultEventContentValidationCacheProvider is passed once inside the nested
                        // LoginModePresenter factory and again as the last argument. Both spots share one cache
                        // provider. defaultDateFormatterProvider is used three times in this entry.
                        // MediaItemsPostProcessor.MetroFactory and DefaultSystemClock.MetroFactory are referenced as
                        // objects, not constructed.
                        put(MediaViewerNode::class,
                            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, MediaViewerNode.MetroFactory(
                              InstanceFactory(MediaViewerPresenter.Factory.Impl(ShareNode.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()), androidLocalMediaActionsProvider))),
                              roomGraphImpl.timelineMediaGalleryDataSourceProvider,
                              MatrixSessionCache.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                IntentResolver.MetroFactory(
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                  DefaultOAuthUrlParser.MetroFactory(defaultDateFormatterProvider, 16),
                                  LoginModePresenter.MetroFactory(androidFileSizeFormatterProvider,
                                    fileExtensionExtractorWithValidationProvider, defaultDateFormatterProvider,
                                    roomGraphImpl.defaultEventContentValidationCacheProvider, 6),
                                  9),
                                MediaItemsPostProcessor.MetroFactory, 14),
                              providesMatrixMediaLoaderProvider, androidLocalMediaFactoryProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              DefaultSystemClock.MetroFactory.INSTANCE, defaultTextFileViewerProvider, defaultAudioFocusProvider,
                              providesSessionIdProvider, defaultEnterpriseServiceProvider,
                              roomGraphImpl.providesContentScannerServiceProvider,
                              roomGraphImpl.defaultEventContentValidationCacheProvider))).invoke())
                        put(LockScreenFlowNode::class, InstanceFactory(LockScreenFlowNodeAssistedFactory.Impl()).invoke())
                        // SecurityAndPrivacyNode receives the same roomGraphImpl.spaceSelectionStateHolderProvider.
                        put(ManageAuthorizedSpacesNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(8, DefaultTestPush(DefaultOAuthUrlParser.MetroFactory(
                              roomGraphImpl.spaceSelectionStateHolderProvider, 4)))).invoke())
                        // JoinedRoomLoadedFlowNode receives the same defaultRoomGraphFactoryProvider.
                        put(ChangeRoomMemberRolesRootNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(18, StartChatFlowNode.MetroFactory(
                              defaultRoomGraphFactoryProvider))).invoke())
                        put(DesktopNoticeNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(22, Pool(25, DefaultMigrationStore.MetroFactory(
                              factoryProvider, 7)))).invoke())
                        // defaultRoomMemberModerationRendererProvider is shared with ThreadedMessagesNode and
                        // MessagesNode.
                        put(RoomMemberListNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(24, SVG(
                              DefaultAcceptInvite.MetroFactory(InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                roomMemberModerationPresenterProvider, providesEncryptionServiceProvider, 6),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultRoomMemberModerationRendererProvider, 27))).invoke())
                        // matrixClientInstance() is called four separate times in this entry, and each result gets
                        // its own wrapper. androidFileSizeFormatterProvider is passed twice, both times as the same
                        // object.
                        put(DeveloperSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(4, ShareNode.MetroFactory(
                              InstanceFactory(DeveloperSettingsPresenter.Factory.Impl(RootFlowNode.MetroFactory(
                                appDeveloperSettingsPresenterProvider, providesSessionIdProvider,
                                VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 4),
                                TroubleshootTestSuite.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                  androidFileSizeFormatterProvider, 5),
                                defaultClearCacheUseCaseProvider, defaultEnterpriseServiceProvider,
                                DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 18),
                                DefaultOAuthUrlParser.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, 13),
                                androidFileSizeFormatterProvider,
                                MatrixSessionCache.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                providesNotificationSettingsServiceProvider))),
                              noopExtraDeveloperOptionsRendererProvider))).invoke())
                        put(EnterNumberNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(InstanceFactory(
                              EnterNumberPresenter.Factory.Impl(StartChatFlowNode.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider)))))).invoke())
                        put(CodeConfirmationNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(2)).invoke())
                        put(RoomNotificationSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(26, ShareNode.MetroFactory(
                              InstanceFactory(RoomNotificationSettingsPresenter.Factory.Impl(ShareNode.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()), providesNotificationSettingsServiceProvider))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        put(EditUserProfileNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(12, SignedOutNode.MetroFactory(InstanceFactory(
                              EditUserProfilePresenter.Factory.Impl(DefaultActionListPresenter.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider,
                                defaultMediaOptimizationConfigProvider, factoryProvider)))))).invoke())
                        // providesSessionVerificationServiceProvider goes to the presenter directly and again inside
                        // DefaultOAuthUrlParser.MetroFactory.
                        put(IncomingVerificationNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(22, SignedOutNode.MetroFactory(InstanceFactory(
                              IncomingVerificationPresenter.Factory.Impl(ImageLoader.Builder(providesSessionCoroutineScopeProvider,
                                providesSessionVerificationServiceProvider,
                                DefaultOAuthUrlParser.MetroFactory(providesSessionVerificationServiceProvider, 6),
                                defaultDateFormatterProvider)))))).invoke())
                        put(RoomAliasResolverNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(20, DefaultTestPush(DefaultAudioFocus.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 22)))).invoke())
                        // preferencesLockScreenStoreProvider is shared with SetupBiometricNode.
                        put(LockScreenSettingsNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(2, Pool(29, RootNavStateFlowFactory.MetroFactory(
                              providesLockScreenConfigProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                              preferencesLockScreenStoreProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 1)))).invoke())
                        // The presenter receives joinedRoomInstance(), while the two nested factories are built over
                        // baseRoomInstance(). Both calls run at map build time.
                        put(ChangeRolesNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(InstanceFactory(
                              ChangeRolesPresenter.Factory.Impl(ImageLoader.Builder(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.baseRoomInstance()),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 17),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.baseRoomInstance()), 2))))))).invoke())
                        // defaultRoomAliasHelperProvider is the same object given to ConfigureRoomNode and
                        // EditRoomAddressNode.
                        put(JoinRoomByAddressNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(18, SignedOutNode.MetroFactory(InstanceFactory(
                              JoinRoomByAddressPresenter.Factory.Impl(ShareNode.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                defaultRoomAliasHelperProvider)))))).invoke())
                        put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl()).invoke())
                        put(RoomFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(5, SVG(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 13),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 19))).invoke())
                        put(ChangeRoomPermissionsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(16, LogoutNode.MetroFactory(SendQueues.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 18)))).invoke())
                        put(RoomDirectoryNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(28, DefaultTestPush(RetrofitFactory.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 11),
                              9)))).invoke())
                        // noopScreenTrackerProvider is the second argument here but the first in
                        // TroubleshootNotificationsNode. Each follows its own ShareNode.MetroFactory call's
                        // positions.
                        put(PushHistoryNode::class,
                            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(3, ShareNode.MetroFactory(
                              InstanceFactory(PushHistoryPresenter.Factory.Impl(ShareNode.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance())))),
                              noopScreenTrackerProvider))).invoke())
                        // LeaveSpacePresenter.Factory.Impl() takes no arguments, so a fresh one is made on each map
                        // build.
                        put(LeaveSpaceNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(13, ModuleNameRetriever.Cache(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              InstanceFactory(LeaveSpacePresenter.Factory.Impl())))).invoke())
                        put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(1)).invoke())
                        // defaultForwardEntryPointProvider is shared with MessagesFlowNode.
                        put(JoinedRoomLoadedFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(7, TransformScopeImpl(
                              defaultMessagesEntryPointProvider, defaultForwardEntryPointProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                              providesSessionCoroutineScopeProvider,
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultRoomGraphFactoryProvider))).invoke())
                        put(DeviceUnlockNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(29, AndroidSvg(
                              LoginModePresenter.MetroFactory(pinUnlockHelperProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 1),
                              factoryProvider9))).invoke())
                        // defaultIndicatorServiceProvider reaches PreferencesAccountPresenter here and HomePresenter
                        // in HomeFlowNode as one object.
                        put(PreferencesRootNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(11, SVG(
                              RustMatrixClientFactory.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                DefaultLogoutUseCase.MetroFactory(androidStringProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 24),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                DefaultMigrationStore.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 27),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                                defaultAppPreferencesStoreProvider,
                                SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  factoryProvider3 as Provider<*>, 16),
                                PreferencesAccountPresenter.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  providesSessionVerificationServiceProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                  defaultIndicatorServiceProvider, directLogoutPresenterProvider,
                                  defaultRageshakeFeatureAvailabilityProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                  defaultSessionEnterpriseServiceProvider, 0),
                                providesSessionCoroutineScopeProvider),
                              defaultEmojiPickerRendererProvider, defaultDirectLogoutViewProvider, 24))).invoke())
                        put(PollHistoryNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(29, LogoutNode.MetroFactory(RootPresenter.MetroFactory(
                              providesSessionCoroutineScopeProvider, defaultSendPollResponseActionProvider,
                              defaultEndPollActionProvider,
                              CommandParser.MetroFactory(defaultPollContentStateFactoryProvider, defaultDateFormatterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()))))).invoke())
                        // The search data source factory, the presenter factory and the node factory are all created
                        // at build time. Every RoomSelectNode built from this entry shares them.
                        put(RoomSelectNode::class,
                            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(0, SignedOutNode.MetroFactory(InstanceFactory(
                              RoomSelectPresenter.Factory.Impl(SignedOutNode.MetroFactory(InstanceFactory(
                                RoomSelectSearchDataSource.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                  providesRoomListServiceProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))))))))).invoke())
                        put(OutgoingVerificationNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(23, SignedOutNode.MetroFactory(InstanceFactory(
                              OutgoingVerificationPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                providesSessionVerificationServiceProvider, providesEncryptionServiceProvider)))))).invoke())
                        put(LabsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(0, LogoutNode.MetroFactory(CommandParser.MetroFactory(
                              androidStringProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              defaultClearCacheUseCaseProvider, 6)))).invoke())
                        put(ViewFileNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(InstanceFactory(
                              ViewFilePresenter.Factory.Impl(ModuleNameRetriever.Cache(
                                DefaultOAuthUrlParser.MetroFactory(
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 7),
                                MatrixSessionCache.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10),
                                SendQueues.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 20))))))).invoke())
                        // defaultOutgoingVerificationEntryPointProvider is shared with UserProfileFlowNode and
                        // RoomDetailsFlowNode.
                        put(FtueSessionVerificationFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(14, NotLoggedInFlowNode.MetroFactory(
                              defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider))).invoke())
                        put(ResetIdentityRootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(7)).invoke())
                        put(StartChatFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(17, StartChatFlowNode.MetroFactory(
                              defaultCreateRoomEntryPointProvider))).invoke())
                        // defaultTextFileViewerProvider is shared with MediaViewerNode and AttachmentsPreviewNode.
                        put(FileViewerNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                              InstanceFactory(FileViewerPresenter.Factory.Impl(DefaultInvitePeoplePresenter.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider,
                                androidLocalMediaActionsProvider))),
                              defaultTextFileViewerProvider))).invoke())
                        // The largest entry. factoryProvider11 is used twice, defaultPushDataStoreProvider twice
                        // (directly and inside DefaultOAuthUrlParser.MetroFactory), and
                        // providesSeenInvitesStoreProvider twice, each as one object. matrixClientInstance() is
                        // called many times here, each result wrapped separately.
                        // RoomListFiltersPresenter.MetroFactory(0) takes nothing from the graph.
                        put(HomeFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, RememberEventDispatcher(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              HomePresenter.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                providesSyncServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                defaultIndicatorServiceProvider,
                                RoomListPresenter.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  leaveRoomPresenterProvider,
                                  roomGraphImpl.sessionGraphImpl.roomListDataSourceProvider,
                                  RoomListFiltersPresenter.MetroFactory(0),
                                  DefaultMigrationStore.MetroFactory(factoryProvider11!!, 5),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                  acceptDeclineInvitePresenterProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                                  IntentResolver.MetroFactory(defaultPushDataStoreProvider as Provider<*>,
                                    DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27),
                                    RetrofitFactory.MetroFactory(
                                      InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                      DefaultIntentProvider.MetroFactory(
                                        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 10),
                                      16),
                                    11),
                                  DefaultAcceptInvite.MetroFactory(
                                    InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                                    providesSessionPreferencesStoreProvider,
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                                  providesSeenInvitesStoreProvider, defaultAnnouncementServiceProvider,
                                  noopAnalyticsColdStartWatcherProvider,
                                  DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 1),
                                  LoggedInPresenter.MetroFactory(factoryProvider11,
                                    VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 9),
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                    defaultRoomLatestEventFormatterProvider, defaultDateFormatterProvider,
                                    androidFileSizeFormatterProvider, defaultPermalinkParserProvider,
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                    InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                    IntentResolver.MetroFactory(
                                      RetrofitFactory.MetroFactory(
                                        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 3),
                                      roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                      roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider, 2)),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider),
                                SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                  providesSeenInvitesStoreProvider, 2),
                                directLogoutPresenterProvider, defaultRageshakeFeatureAvailabilityProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider),
                              defaultInviteFriendsUseCaseProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultAcceptDeclineInviteViewProvider, defaultDirectLogoutViewProvider,
                              defaultReportRoomEntryPointProvider, defaultDeclineAndBlockEntryPointProvider,
                              defaultChangeRoomMemberRolesEntyPointProvider, internalLeaveRoomRendererProvider,
                              providesSessionCoroutineScopeProvider))).invoke())
                        // linkPresenterProvider is read only by this entry. factoryProvider5 and
                        // roomGraphImpl.timelineItemPresenterFactoriesProvider are shared with the message entries.
                        put(PinnedMessagesListNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(23, DefaultInvitePeoplePresenter.MetroFactory(
                              InstanceFactory(PinnedMessagesListPresenter.Factory.Impl(RoomDetailsFlowNode.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()), creatorProvider,
                                roomGraphImpl.defaultPinnedEventsTimelineProvider,
                                roomGraphImpl.timelineProtectionPresenterProvider, linkPresenterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                customReactionPresenterProvider, reactionSummaryPresenterProvider,
                                providesSessionCoroutineScopeProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                roomGraphImpl.defaultHtmlConverterProvider))),
                              factoryProvider5, roomGraphImpl.timelineItemPresenterFactoriesProvider,
                              defaultPermalinkParserProvider, defaultEmojiPickerRendererProvider))).invoke())
                        // SecureBackupFlowNode.MetroFactory() takes no arguments, so this factory is independent of
                        // graph state.
                        put(SecureBackupFlowNode::class,
                            InstanceFactory(SecureBackupFlowNodeAssistedFactory.Impl(SecureBackupFlowNode.MetroFactory())).invoke())
                        put(LocationSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(6, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                              defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 23)))).invoke())
                        put(SecurityAndPrivacyFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(6, SignedOutNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance())))).invoke())
                        // defaultPreferencesEntryPointProvider is shared with LoggedInFlowNode.
                        put(LoginFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(7, Request.Builder(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                              defaultPreferencesEntryPointProvider))).invoke())
                        put(DependencyLicensesListNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, Pool(24, DefaultTestPush.MetroFactory(
                              SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
                              3)))).invoke())
                        // videoCompressionPresetSelectorProvider and defaultMediaOptimizationConfigProvider each
                        // appear twice, inside the selector presenter and again at the outer presenter. Each pair is
                        // one object. The var field is read twice in one build, so both reads see the same value.
                        put(AttachmentsPreviewNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(22, ImageLoader.Builder(
                              InstanceFactory(AttachmentsPreviewPresenter.Factory.Impl(CallScreenPresenter.MetroFactory(
                                defaultMediaSenderFactoryProvider, defaultPermalinkBuilderProvider,
                                defaultTemporaryUriDeleterProvider,
                                SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 10),
                                InstanceFactory(DefaultMediaOptimizationSelectorPresenter.Factory.Impl(Request.Builder(
                                  VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 23),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                                  defaultMediaOptimizationConfigProvider, videoCompressionPresetSelectorProvider,
                                  InstanceFactory(DefaultVideoMetadataExtractor.Factory.Impl(SignedOutNode.MetroFactory(
                                    InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance))))))),
                                videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                defaultMediaOptimizationConfigProvider))),
                              DefaultIndicatorService.MetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 9),
                              providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
                        // roomMemberProfilesCacheProvider and roomNamesCacheProvider are passed directly and again
                        // into the mention formatter factory, in that order both times. mentionSpanThemeProvider
                        // likewise appears twice. Each pair is one object.
                        put(MessagesFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(20, MessagesFlowNode.MetroFactory(
                              providesRoomListServiceProvider, providesSessionIdProvider,
                              defaultCreatePollEntryPointProvider, defaultElementCallEntryPointProvider,
                              defaultMediaViewerEntryPointProvider, defaultForwardEntryPointProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultLocationServiceProvider,
                              InstanceFactory(roomGraphImpl.baseRoomInstance()),
                              roomGraphImpl.roomMemberProfilesCacheProvider, roomGraphImpl.roomNamesCacheProvider,
                              LoginModePresenter.MetroFactory(defaultMentionSpanFormatterProvider,
                                roomGraphImpl.sessionGraphImpl.mentionSpanThemeProvider,
                                roomGraphImpl.roomMemberProfilesCacheProvider, roomGraphImpl.roomNamesCacheProvider, 11),
                              roomGraphImpl.sessionGraphImpl.mentionSpanThemeProvider,
                              roomGraphImpl.defaultPinnedEventsTimelineProvider, roomGraphImpl.timelineControllerProvider,
                              defaultKnockRequestsListEntryPointProvider, defaultDateFormatterProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              DefaultAudioFocus.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 29)))).invoke())
                        put(UserProfileFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(20, SyncOrchestrator.MetroFactory(
                              defaultElementCallEntryPointProvider, providesSessionIdProvider,
                              defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider))).invoke())
                        put(ReportMessageNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(InstanceFactory(
                              ReportMessagePresenter.Factory.Impl(ShareNode.MetroFactory(
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)))))).invoke())
                        // saveAccountProviderToHistoryProvider is read only by this entry.
                        put(LoginPasswordNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(14, SignedOutNode.MetroFactory(InstanceFactory(
                              LoginPasswordPresenter.Factory.Impl(UserProfileNode.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                saveAccountProviderToHistoryProvider)))))).invoke())
                        // accountProviderDataSourceProvider is passed twice, and localNetworkPermissionGateProvider
                        // is read only here.
                        put(ConfirmAccountProviderNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(13, SignedOutNode.MetroFactory(InstanceFactory(
                              ConfirmAccountProviderPresenter.Factory.Impl(Request.Builder(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                loginModePresenterProvider,
                                LoginModePresenter.MetroFactory(
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider,
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                  defaultAccountProviderAccessControlProvider, localNetworkPermissionGateProvider, 2),
                                defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)))))).invoke())
                        // roomGraphImpl is wrapped, unwrapped and wrapped again, leaving one InstanceFactory that
                        // holds the room graph itself. The flow node therefore receives the whole room graph.
                        put(SpaceFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(11, Retrofit(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()), providesSpaceServiceProvider,
                              InstanceFactory(InstanceFactory(roomGraphImpl)()),
                              defaultCreateRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider,
                              providesSessionCoroutineScopeProvider))).invoke())
                        put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl()).invoke())
                        put(SignedOutNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(10, SignedOutNode.MetroFactory(InstanceFactory(
                              SignedOutPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                        put(AddRoomToSpaceNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(12, DefaultTestPush(CommandExecutor.MetroFactory(
                              InstanceFactory(spaceRoomListInstanceProvider), providesSpaceServiceProvider,
                              InstanceFactory(AddRoomToSpaceSearchDataSource.Factory.Impl(RoomDetailsNode.MetroFactory(
                                providesRoomListServiceProvider, InstanceFactory(spaceRoomListInstanceProvider),
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))))))).invoke())
                        // RoomDetailsFlowNode receives the same three entry points but in a different order: roles
                        // before security, then edit. Each follows its own factory's positions.
                        put(SpaceSettingsFlowNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(15, UserProfileNode.MetroFactory(
                              defaultSecurityAndPrivacyEntryPointProvider, defaultRolesAndPermissionsEntryPointProvider,
                              defaultRoomDetailsEditEntryPointProvider))).invoke())
                        // defaultInviteFriendsUseCaseProvider is shared with HomeFlowNode.
                        put(StartChatNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(19, ModuleNameRetriever.Cache(
                              DefaultAcceptInvite.MetroFactory(
                                InstanceFactory(DefaultUserListPresenter.DefaultUserListFactory.Impl(SignedOutNode.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance())))),
                                matrixUserRepositoryProvider, defaultStartDMActionProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 7),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultInviteFriendsUseCaseProvider))).invoke())
                        put(BlockedUsersNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(3, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 3)))).invoke())
                        // defaultLocalNetworkPermissionAdvisorProvider is read only by this entry.
                        put(LoggedInNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(4, Pool(19, LoggedInPresenter.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              providesSyncServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                              providesSessionVerificationServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              providesEncryptionServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider,
                              defaultLocalNetworkPermissionAdvisorProvider, factoryProvider)))).invoke())
                        put(ChooseAccountProviderNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(9, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                              defaultEnterpriseServiceProvider, loginModePresenterProvider, 12)))).invoke())
                        put(SecureBackupRootNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(4, DefaultTestPush(CommandParser.MetroFactory(
                              providesEncryptionServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 10)))).invoke())
                        // Receives the app graph instance itself rather than single providers.
                        put(QrCodeLoginFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(8, ShareNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.thisGraphInstance),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                        put(AnalyticsSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(2, LogoutNode.MetroFactory(DefaultTestPush.MetroFactory(
                              DefaultLogoutUseCase.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 2),
                              8)))).invoke())
                        put(ShareLocationNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                              InstanceFactory(ShareLocationPresenter.Factory.Impl(RoomDetailsPresenter.MetroFactory(
                                factoryProvider8, InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                roomGraphImpl.defaultMessageComposerContextProvider, androidLocationActionsProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultDurationFormatterProvider,
                                roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                                roomGraphImpl.sessionGraphImpl.liveLocationStoreProvider,
                                defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        // defaultAppPreferencesStoreProvider is passed both inside CommandParser.MetroFactory and
                        // directly. defaultCreateRoomEntryPointProvider is also shared with StartChatFlowNode and
                        // SpaceFlowNode.
                        put(LoggedInFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(2, LoggedInFlowNode.MetroFactory(
                              defaultPreferencesEntryPointProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider,
                              defaultSecureBackupEntryPointProvider, providesSessionCoroutineScopeProvider,
                              roomGraphImpl.sessionGraphImpl.defaultFtueServiceProvider,
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              roomGraphImpl.sessionGraphImpl.sendQueuesProvider,
                              CommandParser.MetroFactory(
                                VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 8),
                                defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider, 1),
                              defaultSessionEnterpriseServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                              providesSyncServiceProvider, defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultCreateRoomEntryPointProvider,
                              roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                              defaultCustomMapTilerConfigProvider))).invoke())
                        put(ResetIdentityPasswordNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(3, StartChatFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                        put(MissingKeyBackupNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(12, LogoutNode.MetroFactory(DefaultMigrationStore.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 12)))).invoke())
                        put(AppDeveloperSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(5, NotLoggedInFlowNode.MetroFactory(
                              appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider))).invoke())
                        put(RolesAndPermissionsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(19, DefaultTestPush(MatrixSessionCache.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 6)))).invoke())
                        put(EditRoomAddressNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(InstanceFactory(
                              EditRoomAddressPresenter.Factory.Impl(SVG(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                defaultRoomAliasHelperProvider, 29)))))).invoke())
                        put(MediaGalleryNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(28, ShareNode.MetroFactory(
                              InstanceFactory(MediaGalleryPresenter.Factory.Impl(TooltipPopup(
                                InstanceFactory(roomGraphImpl.baseRoomInstance()),
                                roomGraphImpl.timelineMediaGalleryDataSourceProvider,
                                androidLocalMediaFactoryProvider, providesMatrixMediaLoaderProvider,
                                androidLocalMediaActionsProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                                roomGraphImpl.providesContentScannerServiceProvider))),
                              roomGraphImpl.mediaItemPresenterFactoriesProvider))).invoke())
                        put(DeclineAndBlockNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(17, SignedOutNode.MetroFactory(InstanceFactory(
                              DeclineAndBlockPresenter.Factory.Impl(NotLoggedInFlowNode.MetroFactory(
                                defaultDeclineInviteProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)))))).invoke())
                        put(SetupBiometricNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(4, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                              preferencesLockScreenStoreProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 7)))).invoke())
                        put(PollHistoryFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(28, StartChatFlowNode.MetroFactory(
                              defaultCreatePollEntryPointProvider))).invoke())
                        put(RoomMemberDetailsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(25, UserProfileNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultPermalinkBuilderProvider, providesRoomMemberDetailsPresenterFactoryProvider))).invoke())
                        put(RoomDetailsFlowNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(21, RoomDetailsFlowNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()), defaultElementCallEntryPointProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              defaultMessagesEntryPointProvider, defaultKnockRequestsListEntryPointProvider,
                              defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider,
                              defaultReportRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider,
                              defaultRolesAndPermissionsEntryPointProvider, defaultSecurityAndPrivacyEntryPointProvider,
                              defaultRoomDetailsEditEntryPointProvider))).invoke())
                        put(ShowQrCodeNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(24, SignedOutNode.MetroFactory(InstanceFactory(
                              ShowQrCodePresenter.Factory.Impl(StartChatFlowNode.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.linkNewMobileHandlerProvider)))))).invoke())
                        put(SecureBackupDisableNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(29, DefaultTestPush(DefaultLogoutUseCase.MetroFactory(
                              providesEncryptionServiceProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 26)))).invoke())
                        // providesRoomMemberDetailsPresenterFactoryProvider is shared with RoomMemberDetailsNode.
                        // The presenter gets joinedRoomInstance() and the node gets baseRoomInstance().
                        put(RoomDetailsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(22, RoomDetailsNode.MetroFactory(
                              InstanceFactory(RoomDetailsPresenter.Factory.Impl(RoomDetailsPresenter.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                                providesNotificationSettingsServiceProvider, providesRoomMemberDetailsPresenterFactoryProvider,
                                leaveRoomPresenterProvider, roomCallStatePresenterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                                defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider))),
                              InstanceFactory(roomGraphImpl.baseRoomInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              internalLeaveRoomRendererProvider))).invoke())
                        put(ModerationAndSafetyNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(8, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                              providesSessionPreferencesStoreProvider,
                              roomGraphImpl.sessionGraphImpl.defaultMediaPreviewConfigStateStoreProvider,
                              providesSessionCoroutineScopeProvider, 4)))).invoke())
                        put(SpaceSettingsNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(16, DefaultTestPush(DefaultAudioFocus.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()), 24)))).invoke())
                        // defaultMediaOptimizationConfigProvider appears twice. defaultRoomSelectEntryPointProvider
                        // is shared with ForwardMessagesNode.
                        put(ShareNode::class,
                            InstanceFactory(ShareNodeAssistedFactory.Impl(0, ShareNode.MetroFactory(
                              InstanceFactory(SharePresenter.Factory.Impl(Retrofit(
                                providesSessionCoroutineScopeProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                DefaultIndicatorService.MetroFactory(androidMediaPreProcessorProvider,
                                  defaultMediaOptimizationConfigProvider, 8),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
                                defaultMediaOptimizationConfigProvider,
                                SendQueues.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 19)))),
                              defaultRoomSelectEntryPointProvider))).invoke())
                        put(LoginWithClassicNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(11, SignedOutNode.MetroFactory(InstanceFactory(
                              LoginWithClassicPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(loginModePresenterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)))))).invoke())
                        put(BugReportNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(13, AndroidSvg(
                              LoginModePresenter.MetroFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBugReporterProvider,
                                preferencesCrashDataStoreProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 4),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBugReporterProvider))).invoke())
                        put(MediaSettingsNode::class,
                            InstanceFactory(LabsNodeAssistedFactory.Impl(7, LogoutNode.MetroFactory(CommandParser.MetroFactory(
                              providesSessionPreferencesStoreProvider, providesSessionCoroutineScopeProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 7)))).invoke())
                        put(CreatePollNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(
                              InstanceFactory(CreatePollPresenter.Factory.Impl(CreatePollPresenter.MetroFactory(
                                InstanceFactory(PollRepository.Factory.Impl(ShareNode.MetroFactory(
                                  InstanceFactory(roomGraphImpl.joinedRoomInstance()), roomGraphImpl.timelineControllerProvider))),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                roomGraphImpl.defaultMessageComposerContextProvider))),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
                        put(AboutNode::class,
                            InstanceFactory(AboutNodeAssistedFactory.Impl(TransactionElement.Key(13))).invoke())
                        put(NotificationsOptInNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, SignedOutNode.MetroFactory(InstanceFactory(
                              NotificationsOptInPresenter.Factory.Impl(SyncOrchestrator.MetroFactory(factoryProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                                DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE)))))).invoke())
                        put(ThreadsListNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(26, LogoutNode.MetroFactory(DefaultAcceptInvite.MetroFactory(
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()), timelineItemContentFactoryProvider,
                              defaultMessageSummaryFormatterProvider, defaultDateFormatterProvider, 2)))).invoke())
                        put(ErrorNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(3)).invoke())
                        put(LockScreenSetupFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(3, NotLoggedInFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider))).invoke())
                        put(FtueFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(12, NotLoggedInFlowNode.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.defaultFtueServiceProvider,
                              defaultLockScreenEntryPointProvider))).invoke())
                        // Three DefaultAudioFocus.MetroFactory objects are built over the client, differing only by
                        // their integer (4, 2, 3). They are positional, so reordering them changes which one lands
                        // in each parameter.
                        put(JoinRoomFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(18, SVG(
                              SpacePresenter.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()),
                                defaultJoinRoomProvider,
                                DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 4),
                                DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 2),
                                DefaultAudioFocus.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 3),
                                acceptDeclineInvitePresenterProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                providesSeenInvitesStoreProvider),
                              defaultAcceptDeclineInviteViewProvider, defaultDeclineAndBlockEntryPointProvider, 20))).invoke())
                        put(ClassicFlowNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(10, LogoutNode.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 13)))).invoke())
                        // getSetOfNotificationTroubleshootTestProvider() runs once per map build. The set it returns
                        // stays in this entry until the map is rebuilt.
                        put(TroubleshootNotificationsNode::class,
                            InstanceFactory(RoomSelectNodeAssistedFactory.Impl(2, ShareNode.MetroFactory(noopScreenTrackerProvider,
                              InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(ConnectionPool(1,
                                TroubleshootTestSuite.MetroFactory(providesSessionIdProvider,
                                  getSetOfNotificationTroubleshootTestProvider(),
                                  DefaultOAuthUrlParser.MetroFactory(
                                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, 22),
                                  roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 0))))))).invoke())
                        put(ForwardMessagesNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(11, ShareNode.MetroFactory(
                              InstanceFactory(ForwardMessagesPresenter.Factory.Impl(
                                StartChatFlowNode.MetroFactory(providesSessionCoroutineScopeProvider))),
                              defaultRoomSelectEntryPointProvider))).invoke())
                        put(AnalyticsOptInNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, Pool(20, DefaultLogoutUseCase.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 1)))).invoke())
                        put(MessagesNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(21, MessagesNode.MetroFactory(
                              InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                              providesSessionCoroutineScopeProvider,
                              InstanceFactory(roomGraphImpl.joinedRoomInstance()),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                              factoryProvider6, factoryProvider7, factoryProvider4, factoryProvider5,
                              roomGraphImpl.timelineItemPresenterFactoriesProvider, roomGraphImpl.defaultMediaPlayerProvider,
                              defaultPermalinkParserProvider,
                              DefaultTestPush.MetroFactory(DefaultLogoutUseCase.MetroFactory(
                                roomGraphImpl.providesKnockRequestsServiceProvider, providesSessionCoroutineScopeProvider, 5), 2),
                              defaultRoomMemberModerationRendererProvider,
                              roomGraphImpl.defaultEventContentValidationCacheProvider,
                              defaultEmojiPickerRendererProvider,
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider))).invoke())
                        put(ScanQrCodeNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(26, Pool(27, DefaultMigrationStore.MetroFactory(
                              roomGraphImpl.sessionGraphImpl.linkNewDesktopHandlerProvider, 8)))).invoke())
                        // DefaultBugReportEntryPoint is constructed directly rather than taken from the graph, so
                        // each map build makes a new one.
                        put(BugReportFlowNode::class,
                            InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(DefaultBugReportEntryPoint())).invoke())
                        put(AddPeopleNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(9, NotLoggedInFlowNode.MetroFactory(
                              factoryProvider10, defaultInvitePeopleRendererProvider))).invoke())
                        put(OnBoardingNode::class,
                            InstanceFactory(LogoutNodeAssistedFactory.Impl(15, SignedOutNode.MetroFactory(InstanceFactory(
                              OnBoardingPresenter.Factory.Impl(TransformScopeImpl(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                                defaultEnterpriseServiceProvider, defaultAccountProviderAccessControlProvider,
                                defaultRageshakeFeatureAvailabilityProvider, loginModePresenterProvider,
                                DefaultAudioFocus.MetroFactory(
                                  InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance), 9),
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider)))))).invoke())
                        // The app graph instance is handed to DefaultSessionGraphFactory.MetroFactory whole, wrapped
                        // in InstanceFactory.
                        put(LoggedInAppScopeFlowNode::class,
                            InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
                              DefaultSessionGraphFactory.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.thisGraphInstance)),
                              roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
                      }
                    }
                    // Builds the set of notification troubleshoot test providers (8 individual providers, no collections).
                    private fun getSetOfNotificationTroubleshootTestProvider(): SetFactory<Any> {
                        // Sized for the eight addProvider calls below and no collection providers. Keep the first
                        // argument in step when a provider is added or removed.
                        val builder = SetFactory.builder<Any>(8, 0)
                        builder.addProvider(
                            CommandParser.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                providesSessionIdProvider,
                                androidStringProvider,
                                17,
                            )
                        )

                        // Built as a separate local and not shared with the inline DefaultIntentProvider factory
                        // in intentAcceptInviteFactory. The two take different trailing arguments (4 and 0), so
                        // they are not interchangeable.
                        val intentProviderFactory = DefaultIntentProvider.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            4,
                        )
                        builder.addProvider(
                            IntentResolver.MetroFactory(
                                defaultUnifiedPushDistributorProvider,
                                intentProviderFactory,
                                androidStringProvider,
                                12,
                            )
                        )

                        val notificationChannelsProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider
                        val buildMetaProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
                        // A single object used by several factories below. Every factory that takes
                        // systemClockFactory receives the same provider instance.
                        val systemClockFactory = DefaultSystemClock.MetroFactory.INSTANCE
                        val intentAcceptInviteFactory = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            DefaultIntentProvider.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                0,
                            ),
                            systemClockFactory,
                            notificationActionIdsProvider,
                            10,
                        )
                        // These four DefaultAcceptInvite factories differ only in their trailing argument (11 to
                        // 14). Each is a distinct provider, so none of them can stand in for another.
                        val acceptInviteFactory12 = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            systemClockFactory,
                            12,
                        )
                        val acceptInviteFactory13 = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            systemClockFactory,
                            13,
                        )
                        val buildVersionSdkIntFactory = DefaultBuildVersionSdkIntProvider.MetroFactory.INSTANCE
                        val sdkIntFactory = IgnoredUsersTest.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            buildVersionSdkIntFactory,
                            2,
                        )
                        val acceptInviteFactory11 = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            systemClockFactory,
                            11,
                        )
                        val acceptInviteFactory14 = DefaultAcceptInvite.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationActionIdsProvider,
                            androidStringProvider,
                            systemClockFactory,
                            14,
                        )
                        // The DefaultAcceptInvite factories here all share one type and are passed by position.
                        // Swapping two of them still compiles, so the argument order has to be checked by hand.
                        val loggedInPresenterFactory = LoggedInPresenter.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            notificationChannelsProvider,
                            androidStringProvider,
                            buildMetaProvider,
                            intentAcceptInviteFactory,
                            acceptInviteFactory12,
                            acceptInviteFactory13,
                            sdkIntFactory,
                            acceptInviteFactory11,
                            acceptInviteFactory14,
                        )
                        // The inner VideoCompressor factory is used only here. It becomes the second argument of
                        // this IgnoredUsersTest factory.
                        val videoCompressorFactory = IgnoredUsersTest.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            VideoCompressor.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                                27,
                            ),
                            3,
                        )
                        builder.addProvider(
                            DefaultFtueService.MetroFactory(
                                providesSessionIdProvider,
                                loggedInPresenterFactory,
                                videoCompressorFactory,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.notificationClickHandlerProvider,
                                androidStringProvider,
                                defaultEnterpriseServiceProvider,
                            )
                        )

                        // Wraps the session's matrixClientInstance rather than an app-level instance, which ties
                        // this provider to the current session graph.
                        builder.addProvider(
                            IgnoredUsersTest.MetroFactory(
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                androidStringProvider,
                                0,
                            )
                        )

                        builder.addProvider(
                            LoginModePresenter.MetroFactory(
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
                                buildVersionSdkIntFactory,
                                androidPermissionActionsProvider,
                                androidStringProvider,
                                7,
                            )
                        )

                        // Each factory in this chain takes the previous one as a provider argument: OkHttp client,
                        // then Retrofit, then test push. They must be declared in this order before
                        // TroubleshootTestSuite can use testPushFactory.
                        val okHttpClientFactory = DefaultOAuthUrlParser.MetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider,
                            18,
                        )
                        val retrofitFactory = RetrofitFactory.MetroFactory(
                            okHttpClientFactory,
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider,
                            0,
                        )
                        val testPushFactory = DefaultTestPush.MetroFactory(retrofitFactory, 12)
                        builder.addProvider(
                            TroubleshootTestSuite.MetroFactory(
                                providesSessionIdProvider,
                                testPushFactory,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                                defaultUnifiedPushPushConfigProvider,
                                8,
                            )
                        )

                        val endpointRegistrationFactory = IgnoredUsersTest.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.endpointRegistrationHandlerProvider,
                            4,
                        )
                        // Feeds unifiedPushStoreFactory, which in turn feeds the singleton below, so it must be
                        // declared before both.
                        val userPushStoreFactory = CommandParser.MetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                            defaultPushClientSecretProvider,
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider,
                            13,
                        )
                        val unifiedPushStoreFactory = MatrixSessionCache.MetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            sharedPreferencesUnifiedPushStoreProvider,
                            userPushStoreFactory,
                            18,
                        )
                        // singleton(...) keeps the first instance it creates. Every get() through
                        // unifiedPushFactory then returns that same object, unlike the unwrapped factories in this
                        // method.
                        val unifiedPushFactory = singleton(
                            DefaultFtueService.MetroFactory(
                                defaultUnifiedPushDistributorProvider,
                                endpointRegistrationFactory,
                                unifiedPushStoreFactory,
                                defaultPushClientSecretProvider,
                                sharedPreferencesUnifiedPushStoreProvider,
                                defaultUnifiedPushPushConfigProvider,
                            )
                        )
                        // Receives the cached unifiedPushFactory, so every instance this provider yields shares
                        // one underlying object.
                        builder.addProvider(DefaultIndicatorService.MetroFactory(unifiedPushFactory, androidStringProvider, 14))

                        builder.addProvider(
                            RootNavStateFlowFactory.MetroFactory(
                                providesSessionIdProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.diagnosticPushHandlerProvider,
                                systemClockFactory,
                                androidStringProvider,
                                3,
                            )
                        )
                        // The returned factory collects one element from each of the eight providers added above.
                        return builder.build()
                    }
                }
            }
        }
    }
}
