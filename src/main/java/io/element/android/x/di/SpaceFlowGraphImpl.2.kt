package io.element.android.x.di

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.node.NodeChain
import androidx.room.TransactionElement
import androidx.work.create

import coil3.ImageLoader
import coil3.decode.DecodeUtils
import coil3.svg.internal.AndroidSvg

import com.caverock.androidsvg.SVG

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.share.ShareLocationPresenter
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.LoginFlowNode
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
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.location.LocationSettingsNode
import io.element.android.features.preferences.impl.media.MediaSettingsNode
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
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
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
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
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import io.element.android.libraries.di.ModuleNameRetriever
import kotlin.reflect.KClass

import okhttp3.ConnectionPool
import okhttp3.Request

import retrofit2.Retrofit

/**
 * Maps node classes to the assisted factories that build them for the space flow. Session and app
 * bindings are reached through roomGraphImpl.sessionGraphImpl.appGraphImpl rather than copied into
 * fields. An entry that names a parent provider therefore receives that same provider object,
 * shared with every other consumer of the parent graph.
 */
internal class SpaceFlowGraphImpl : SpaceFlowGraph {
  /**
   * The fields from here down to videoCompressionPresetSelectorProvider are var. The map builder
   * reads each one at build time and stores the object it finds. Reassigning a field later does
   * not reach factories already placed in a returned map; only a later call to the builder sees
   * the new value.
   */
  private var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
  
  private var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
  
  private var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
  
  private var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
  
  private var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
  
  private var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
  
  private var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
  
  private var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
  
  private var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
  
  private var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
  
  private var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
  
  private var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
  
  /**
   * defaultPushDataStoreProvider and loginModePresenterProvider have the same type but are
   * separate fields. HomeFlowNode's room list receives the first. ChooseAccountProviderNode,
   * ConfirmAccountProviderNode, LoginWithClassicNode and OnBoardingNode receive the second.
   * Because the types match, swapping them still compiles.
   */
  private var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
  
  private var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
  
  private var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory
  
  private var defaultRoomLatestEventFormatterProvider: DefaultFtueService.MetroFactory
  
  private var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
  
  /**
   * Typed as InstanceFactory<*>, so consumers see it without a type argument. HomeFlowNode passes
   * this one object to two factories, the room list's DefaultMigrationStore.MetroFactory and
   * LoggedInPresenter.MetroFactory, so both read the same instance.
   */
  private var factoryProvider11: InstanceFactory<*>
  
  private var internalLeaveRoomRendererProvider:
      InternalLeaveRoomRenderer.MetroFactory
  
  /**
   * leaveRoomPresenterProvider goes to HomeFlowNode's RoomListPresenter and to RoomDetailsNode's
   * presenter. Both receive this one object.
   */
  private var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
  
  private var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
  
  private var loginModePresenterProvider: LoginModePresenter.MetroFactory
  
  /**
   * providesSyncServiceProvider reaches HomeFlowNode's presenter, LoggedInNode and
   * LoggedInFlowNode, all as the same object.
   */
  private var providesSyncServiceProvider: VideoCompressor.MetroFactory
  
  private var saveAccountProviderToHistoryProvider:
      DefaultLogoutUseCase.MetroFactory
  
  private var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
  
  /**
   * Fixed for the life of this graph. Every joinedRoomInstance(), baseRoomInstance() and
   * matrixClientInstance() call below runs while the map is being built. A factory therefore holds
   * the room and client current at build time, not at the moment it later creates a node.
   */
  private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl
  
  /**
   * The one RustSpaceRoomList held by this graph. SpaceNode wraps it twice and AddRoomToSpaceNode
   * twice more. Each wrapper is new, but all four hold this same list, so the space screen and the
   * add-room search work on one list.
   */
  private val spaceRoomListInstanceProvider: RustSpaceRoomList
  
  /**
   * The fields from here down are val. Unlike the var block above, rebuilding the map hands out
   * the same objects for these every time.
   */
  private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
  
  private val defaultPickerProvider: VideoCompressor.MetroFactory
  
  /**
   * Passed to many entries below, sometimes twice in one entry (ResetIdentityFlowNode,
   * MessagesNode, LoggedInFlowNode). Each use receives this same provider object.
   */
  private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
  
  private val providesSessionIdProvider: VideoCompressor.MetroFactory
  
  private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
  
  private val defaultMediaOptimizationConfigProvider:
      DefaultIndicatorService.MetroFactory
  
  private val androidMediaPreProcessorProvider: DefaultFtueService.MetroFactory
  
  /**
   * Shared by six entries: RoomDetailsEditNode, ConfigureRoomNode, EditUserProfileNode,
   * DesktopNoticeNode, LoggedInNode and NotificationsOptInNode. It is declared as
   * InstanceFactory<*>, so the compiler does not check what those factories expect from it.
   */
  private val factoryProvider: InstanceFactory<*>
  
  /**
   * defaultSessionEnterpriseServiceProvider and defaultEnterpriseServiceProvider (below) have
   * different types and are separate objects. LoggedInFlowNode receives both, at different
   * argument positions.
   */
  private val defaultSessionEnterpriseServiceProvider:
      DefaultIsEnterpriseBuild.MetroFactory
  
  private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
  
  private val factoryProvider2: InstanceFactory<*>
  
  /**
   * defaultPermalinkBuilderProvider and defaultPermalinkParserProvider share a type but are
   * distinct fields. A swap between them compiles, so their positions in UserProfileNode,
   * RoomMemberDetailsNode, AttachmentsPreviewNode and the message entries must be kept by hand.
   */
  private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
  
  private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
  
  private val providesNotificationSettingsServiceProvider:
      VideoCompressor.MetroFactory
  
  private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
  
  private val androidStringProvider: DefaultTestPush.MetroFactory
  
  private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
  
  private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
  
  /**
   * defaultRageshakeFeatureAvailabilityProvider and preferencesCrashDataStoreProvider share a
   * type. RootFlowNode's first CommandParser.MetroFactory takes the crash store before the
   * availability provider, and the compiler would not catch a swapped order.
   */
  private val defaultRageshakeFeatureAvailabilityProvider:
      DefaultMigrationStore.MetroFactory
  
  private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
  
  private val defaultRageshakePreferencesPresenterProvider:
      IntentResolver.MetroFactory
  
  private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
  
  private val defaultAccountProviderAccessControlProvider:
      DefaultLogoutUseCase.MetroFactory
  
  /**
   * RootFlowNode, NotLoggedInFlowNode and HomeFlowNode all receive this same object.
   */
  private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
  
  /**
   * PreferencesFlowNode and FtueFlowNode both receive this provider.
   */
  private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
  
  private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
  
  private val linkPresenterProvider: LinkPresenter.MetroFactory
  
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
              SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 1),
            VideoCompressor.MetroFactory(
              SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 29),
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
                SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 23),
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
            DefaultSystemClock.MetroFactory, defaultTextFileViewerProvider, defaultAudioFocusProvider,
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
                SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
                factoryProvider3, 16),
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
                SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10),
              SendQueues.MetroFactory(
                SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
              SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
                DefaultMigrationStore.MetroFactory(factoryProvider11, 5),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                acceptDeclineInvitePresenterProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider,
                IntentResolver.MetroFactory(defaultPushDataStoreProvider,
                  DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27),
                  RetrofitFactory.MetroFactory(
                    SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
                    DefaultIntentProvider.MetroFactory(
                      SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 10),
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
                      SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
            SendQueues.MetroFactory(SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
              SendQueues.MetroFactory(SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 10),
              InstanceFactory(DefaultMediaOptimizationSelectorPresenter.Factory.Impl(Request.Builder(
                VideoCompressor.MetroFactory(InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance()), 23),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultMediaOptimizationConfigProvider, videoCompressionPresetSelectorProvider,
                InstanceFactory(DefaultVideoMetadataExtractor.Factory.Impl(SignedOutNode.MetroFactory(
                  SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl))))))),
              videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider,
              roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
              defaultMediaOptimizationConfigProvider))),
            DefaultIndicatorService.MetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 9),
            providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
      // roomMemberProfilesCacheProvider and roomNamesCacheProvider are passed directly and again
      // into the mention formatter factory, in that order both times. mentionSpanThemeProvider
      // likewise appears twice. Each pair is one object.
      put(MessagesFlowNode::class,
          InstanceFactory(LogoutNodeAssistedFactory.Impl(20, DecodeUtils.create(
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
              SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 29)))).invoke())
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
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.thisGraphInstance()),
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
          InstanceFactory(RootFlowNodeAssistedFactory.Impl(2, create(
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
            defaultElementCallEntryPointProvider, InstanceFactory(roomGraphImpl.joinedRoomInstance()),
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
              SendQueues.MetroFactory(SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
              DefaultBuildVersionSdkIntProvider.MetroFactory)))))).invoke())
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
            SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl),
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
                SVG.Unit.EnumUnboxingLocalUtility.m(roomGraphImpl.sessionGraphImpl.appGraphImpl), 9),
              roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
              roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider)))))).invoke())
      // The app graph instance is handed to DefaultSessionGraphFactory.MetroFactory whole, wrapped
      // in InstanceFactory.
      put(LoggedInAppScopeFlowNode::class,
          InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
            DefaultSessionGraphFactory.MetroFactory(
              InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.thisGraphInstance())),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
    }
  }
}
