package io.element.android.x.di

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.node.NodeChain
import androidx.room.TransactionElement
import androidx.work.ListenableFutureKt

import coil3.ImageLoader
import coil3.decode.DecodeUtils
import coil3.svg.internal.AndroidSvg

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.`SVG$Unit$EnumUnboxingLocalUtility`

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.BaseDoubleCheckKt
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
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter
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
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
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
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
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
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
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
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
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
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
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
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import kotlin.collections.builders.MapBuilder
import io.element.android.libraries.di.ModuleNameRetriever
import kotlin.reflect.KClass

import okhttp3.ConnectionPool
import okhttp3.Request

import retrofit2.Retrofit

/**
 * Room-level graph created under a session graph. It implements both RoomGraph and
 * SpaceFlowGraph.Factory, so this one object can be passed wherever either type is expected. The
 * SpaceFlowNode entry below does exactly that through thisGraphInstance. Providers come from three
 * levels: fields of this class, fields of sessionGraphImpl, and fields of
 * sessionGraphImpl.appGraphImpl.
 */
internal class `AppGraph$Impl$SessionGraphImpl$RoomGraphImpl` : RoomGraph, SpaceFlowGraph.Factory {
  /**
   * The node factory map reads every lateinit field in this block, so all of them must be assigned
   * before getMapOfKClass_out_Node_ToAssistedNodeFactory___ runs. Reading one earlier throws
   * UninitializedPropertyAccessException. The map is built in a single pass, so that throw aborts
   * the whole map, not just the entry that needed the field. Field names do not match their
   * declared types (this one is a RetrofitFactory.MetroFactory), so wire by declared type, not by
   * name.
   */
  private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
  private lateinit var defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
  /**
   * Read by the HomeFlowNode, SpaceFlowNode and RoomDetailsFlowNode entries, so those three nodes
   * all receive the same entry point factory.
   */
  private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
  private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
  /**
   * Read by the StartChatFlowNode, SpaceFlowNode and LoggedInFlowNode entries.
   */
  private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
  private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
  /**
   * Declared as MatrixSessionCache.MetroFactory, the same type as leaveRoomPresenterProvider. The
   * compiler cannot tell the two apart, so swapping their assignments would still compile. Only
   * the DeclineAndBlockNode entry reads this field.
   */
  private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
  /**
   * Shares the SendQueues.MetroFactory type with defaultJoinRoomProvider and
   * androidFileSizeFormatterProvider. The MessagesFlowNode, UserProfileFlowNode and
   * RoomDetailsFlowNode entries read it.
   */
  private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
  private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
  /**
   * Only the JoinRoomFlowNode entry reads this field. It is the second argument of
   * SpacePresenter.MetroFactory there.
   */
  private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory
  private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
  /**
   * Only the LoggedInNode entry reads this field. It is the second-to-last argument, just before
   * factoryProvider.
   */
  private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
  private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
  private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
  /**
   * Same declared type as loginModePresenterProvider. Only the HomeFlowNode entry reads it, and it
   * does so twice: once directly and once wrapped in DefaultOAuthUrlParser.MetroFactory(…, 27).
   */
  private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
  private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
  private lateinit var defaultRoomLatestEventFormatterProvider: DefaultFtueService.MetroFactory
  /**
   * Unlike the lateinit fields, this starts as null. The HomeFlowNode entry unwraps it with !!
   * twice. If it is still null when the map is built, the first !! throws NullPointerException and
   * no map is returned. It is the only nullable InstanceFactory field in this class.
   */
  private var factoryProvider11: InstanceFactory<*>? = null
  private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
  /**
   * The HomeFlowNode and RoomDetailsNode entries both read this field, so the room list and room
   * details get the same leave-room factory.
   */
  private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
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
  /**
   * The RoomMemberDetailsNode and RoomDetailsNode entries both read this field.
   */
  private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
  private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
  /**
   * The AttachmentsPreviewNode entry reads this field twice. The media optimization selector gets
   * it, and so does the preview presenter directly, so both receive the same factory.
   */
  private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
  /**
   * Parent graph. Session-level providers come through this reference, and app-level providers
   * through its appGraphImpl.
   */
  internal val sessionGraphImpl: `AppGraph$Impl$SessionGraphImpl`
  /**
   * Both room references have the same type, JoinedRustRoom. Most entries take
   * joinedRoomInstanceProvider. MessagesFlowNode and MediaGalleryNode take
   * baseRoomInstanceProvider. ChangeRolesNode and RoomDetailsNode take both. Because the types
   * match, putting one in place of the other in any entry still compiles.
   */
  private val joinedRoomInstanceProvider: JoinedRustRoom
  private val baseRoomInstanceProvider: JoinedRustRoom
  /**
   * This graph's own reference. In this method only the SpaceFlowNode entry passes it on.
   * QrCodeLoginFlowNode and LoggedInAppScopeFlowNode pass
   * sessionGraphImpl.appGraphImpl.thisGraphInstance instead, which belongs to the app graph, not
   * to this one.
   */
  private val thisGraphInstance: `AppGraph$Impl$SessionGraphImpl$RoomGraphImpl`
  /**
   * Shares the VideoCompressor.MetroFactory type with providesSessionCoroutineScopeProvider2,
   * providesSyncServiceProvider, providesMatrixMediaLoaderProvider and
   * providesMediaPreviewServiceProvider. Only the ChangeRolesNode entry reads this field. Every
   * other entry that needs a session coroutine scope uses providesSessionCoroutineScopeProvider2.
   * A swap between these same-typed fields compiles without warning.
   */
  private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
  /**
   * The MediaViewerNode and MediaGalleryNode entries read this field.
   */
  internal val providesContentScannerServiceProvider: Provider<ContentScannerService>
  /**
   * The MediaViewerNode and MessagesNode entries read this field, so both see the same validation
   * cache provider.
   */
  internal val defaultEventContentValidationCacheProvider: Provider<DefaultEventContentValidationCache>
  /**
   * Reached only through the MessagesNode entry, inside DefaultLogoutUseCase.MetroFactory(…, 5).
   */
  internal val providesKnockRequestsServiceProvider: Provider<KnockRequestsService>
  /**
   * The HomeFlowNode, LoggedInNode and LoggedInFlowNode entries read this field.
   */
  private val providesSyncServiceProvider: VideoCompressor.MetroFactory
  /**
   * The MessagesFlowNode and PinnedMessagesListNode entries share this field.
   */
  internal val defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>
  /**
   * The ShareLocationNode and CreatePollNode entries share this field.
   */
  internal val defaultMessageComposerContextProvider: Provider<DefaultMessageComposerContext>
  /**
   * The RootFlowNode, ThreadedMessagesNode, PinnedMessagesListNode, HomeFlowNode and MessagesNode
   * entries read this field.
   */
  private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
  /**
   * The MessagesFlowNode entry passes both caches twice. They go once straight to
   * DecodeUtils.create and once into LoginModePresenter.MetroFactory(…, 11) together with the
   * mention span providers.
   */
  internal val roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>
  internal val roomNamesCacheProvider: Provider<RoomNamesCache>
  private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
  internal val defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>
  /**
   * The MessagesFlowNode entry reads this field, and so does the PollRepository factory inside the
   * CreatePollNode entry.
   */
  internal val timelineControllerProvider: Provider<TimelineController>
  /**
   * The session scope most entries use. The ResetIdentityFlowNode entry passes it twice, once
   * nested and once directly.
   */
  private val providesSessionCoroutineScopeProvider2: VideoCompressor.MetroFactory
  private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
  /**
   * Only the MessagesNode entry reads this field.
   */
  internal val defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>
  private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
  /**
   * The ThreadedMessagesNode, PinnedMessagesListNode and MessagesNode entries share this field.
   */
  internal val timelineItemPresenterFactoriesProvider: Provider<TimelineItemPresenterFactories>
  private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
  /**
   * Declared as Provider<LoginModePresenter>. Only the PinnedMessagesListNode presenter reads it.
   */
  internal val timelineProtectionPresenterProvider: Provider<LoginModePresenter>
  /**
   * The SecurityAndPrivacyNode and ManageAuthorizedSpacesNode entries read this field, so both
   * nodes get the same holder provider.
   */
  internal val spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>
  /**
   * Read only inside the MediaViewerNode entry, as the third argument of
   * MatrixSessionCache.MetroFactory(…, 14).
   */
  private val mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory
  /**
   * Only the NotificationsOptInNode presenter reads this field, as its last argument.
   */
  private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
  /**
   * The ViewFolderNode, FileViewerNode and HomeFlowNode entries read this field. The
   * DeveloperSettingsNode entry reads it twice.
   */
  private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
  /**
   * The NotificationSettingsNode, PreferencesRootNode and LabsNode entries read this field. The
   * RootFlowNode entry reads it inside DefaultOAuthRedirectUrlProvider.MetroFactory(…, 0).
   */
  private val androidStringProvider: DefaultTestPush.MetroFactory
  /**
   * The ShowLocationNode, IncomingVerificationNode, PollHistoryNode, HomeFlowNode,
   * MessagesFlowNode and ThreadsListNode entries read this field.
   */
  private val defaultDateFormatterProvider: RootPresenter.MetroFactory

  // Maps each node class to the assisted factory that creates it.
  private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any?> {
    // The initial capacity of 129 matches the 129 put calls below, so the builder never grows.
    // Raise it when you add an entry. Each call builds a new map and rebuilds every factory chain,
    // because nothing is cached here. Values are typed Any?, so callers must cast what they look
    // up. Each key appears once. A second put with the same KClass would silently replace the
    // earlier factory.
    val result = MapBuilder<KClass<*>, Any?>(129)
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
    // compile. The expression `SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl)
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
            DefaultIntentProvider.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 1),
            VideoCompressor.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 29),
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
                DefaultAudioFocus.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 23),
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
                TroubleshootTestSuite.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
                    factoryProvider3, 16),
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
                MatrixSessionCache.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
                    sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10),
                SendQueues.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
                `SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
                    IntentResolver.MetroFactory(defaultPushDataStoreProvider,
                        DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 27),
                        RetrofitFactory.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
                            DefaultIntentProvider.MetroFactory(
                                `SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 10),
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
                            RetrofitFactory.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
            SendQueues.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
                sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5),
            3)))).invoke())
    // videoCompressionPresetSelectorProvider and defaultMediaOptimizationConfigProvider each
    // appear twice. The selector presenter and the preview presenter each get the same provider.
    result.put(AttachmentsPreviewNode::class,
        InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(22, ImageLoader.Builder(
            InstanceFactory.box_impl(AttachmentsPreviewPresenter.Factory.Impl(CallScreenPresenter.MetroFactory(
                defaultMediaSenderFactoryProvider, defaultPermalinkBuilderProvider, defaultTemporaryUriDeleterProvider,
                SendQueues.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
                    sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 10),
                InstanceFactory.box_impl(DefaultMediaOptimizationSelectorPresenter.Factory.Impl(Request.Builder(
                    VideoCompressor.MetroFactory(
                        InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 23),
                    sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    defaultMediaOptimizationConfigProvider,
                    videoCompressionPresetSelectorProvider,
                    InstanceFactory.box_impl(DefaultVideoMetadataExtractor.Factory.Impl(SignedOutNode.MetroFactory(
                        `SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl))))))),
                videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider2,
                sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                defaultMediaOptimizationConfigProvider))),
            DefaultIndicatorService.MetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 9),
            providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
    // This entry takes baseRoomInstanceProvider, not the joined room. mentionSpanThemeProvider
    // goes in twice, once inside LoginModePresenter.MetroFactory(…, 11) and once directly. The
    // room member and room name caches also appear twice.
    result.put(MessagesFlowNode::class,
        InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(20, DecodeUtils.create(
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
            DefaultAudioFocus.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 29)))).invoke())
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
    // Twenty-two providers go in positionally through ListenableFutureKt.create.
    // defaultAppPreferencesStoreProvider appears twice: inside CommandParser.MetroFactory(…, 1)
    // and again directly.
    result.put(LoggedInFlowNode::class,
        InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(2, ListenableFutureKt.create(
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
    // DefaultRolesAndPermissionsEntryPoint.MetroFactory,
    // DefaultSecurityAndPrivacyEntryPoint.MetroFactory and
    // DefaultRoomDetailsEditEntryPoint.MetroFactory are passed as bare objects, with no call. They
    // therefore get no providers from this graph.
    result.put(RoomDetailsFlowNode::class,
        InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(21, RoomDetailsFlowNode.MetroFactory(
            defaultElementCallEntryPointProvider,
            InstanceFactory.box_impl(joinedRoomInstanceProvider),
            sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            defaultMessagesEntryPointProvider, defaultKnockRequestsListEntryPointProvider,
            defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider,
            defaultReportRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider,
            DefaultRolesAndPermissionsEntryPoint.MetroFactory,
            DefaultSecurityAndPrivacyEntryPoint.MetroFactory,
            DefaultRoomDetailsEditEntryPoint.MetroFactory))).invoke())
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
                SendQueues.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
    // getSetOfNotificationTroubleshootTestProvider() is called while the map is being built, so it
    // runs once per call of this method.
    result.put(TroubleshootNotificationsNode::class,
        InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(2, ShareNode.MetroFactory(
            noopScreenTrackerProvider,
            InstanceFactory.box_impl(TroubleshootNotificationsPresenter.Factory.Impl(ConnectionPool(1,
                TroubleshootTestSuite.MetroFactory(providesSessionIdProvider,
                    getSetOfNotificationTroubleshootTestProvider(),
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
            `SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl),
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
                DefaultAudioFocus.MetroFactory(`SVG$Unit$EnumUnboxingLocalUtility`.m(sessionGraphImpl.appGraphImpl), 9),
                sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider)))))).invoke())
    // Like QrCodeLoginFlowNode, this entry passes the app graph's own instance, not this room
    // graph.
    result.put(LoggedInAppScopeFlowNode::class,
        InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(1, AndroidSvg(
            DefaultSessionGraphFactory.MetroFactory(
                InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.appGraphImpl.thisGraphInstance))),
            sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
    // build() returns a read-only map. After this call, result must not be written to.
    return result.build()
  }
}
