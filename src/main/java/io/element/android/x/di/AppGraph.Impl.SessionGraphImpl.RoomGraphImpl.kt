package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.groups.TimelineItemGrouper
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.datasource.LiveMediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider

/**
 * Room-scoped graph. It implements both RoomGraph and SpaceFlowGraph.Factory, so the object that
 * holds the room's bindings is also the one that creates SpaceFlowGraph instances. Its fields fall
 * into three kinds: per-binding MetroFactory objects, InstanceFactory<*> holders, and Provider<T>
 * handles.
 */
internal class RoomGraphImpl : RoomGraph, SpaceFlowGraph.Factory {
  /**
   * Internal rather than private, so other classes in this module can reach the session graph
   * through a room graph. A room graph cannot be wired without the session graph it belongs to.
   */
  internal val sessionGraphImpl: SessionGraphImpl

  /**
   * Refers to this same object. Keeping it as a field lets the graph be passed on as an ordinary
   * value wherever a RoomGraphImpl is needed.
   */
  private val thisGraphInstance: RoomGraphImpl

  /**
   * Fields declared lateinit var are assigned after the val fields, not at declaration. Reading
   * one before it is set throws UninitializedPropertyAccessException, so any code that touches
   * them must run after assignment. Every other field is a val and is set exactly once.
   */
  private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory

  private val androidFileSizeFormatterProvider: SendQueues.MetroFactory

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

  private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

  private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory

  private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory

  private val defaultMediaOptimizationConfigProvider:
      DefaultIndicatorService.MetroFactory

  private val defaultMediaSenderFactoryProvider: MatrixSessionCache.MetroFactory

  private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory

  private lateinit var defaultOutgoingVerificationEntryPointProvider:
      DefaultOutgoingVerificationEntryPoint.MetroFactory

  private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

  private val defaultPickerProvider: VideoCompressor.MetroFactory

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
   * Private counterpart of joinedRoomInstance, used inside this graph only.
   */
  private val joinedRoomInstanceProvider: JoinedRustRoom

  private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory

  private val liveMediaTimelineProvider: Provider<LiveMediaTimeline>

  private val localDateTimeProvider: DefaultIndicatorService.MetroFactory

  private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory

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

  internal val spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>

  private val appDeveloperSettingsPresenterProvider:
      LoginModePresenter.MetroFactory

  private lateinit var defaultAcceptDeclineInviteViewProvider:
      DefaultAcceptDeclineInviteView.MetroFactory

  private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory

  private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

  private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory

  private lateinit var defaultChangeRoomMemberRolesEntyPointProvider:
      DefaultChangeRoomMemberRolesEntyPoint.MetroFactory

  private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory

  private lateinit var defaultCreatePollEntryPointProvider:
      DefaultCreatePollEntryPoint.MetroFactory

  private lateinit var defaultCreateRoomEntryPointProvider:
      DefaultCreateRoomEntryPoint.MetroFactory

  private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory

  private val defaultDateFormatterProvider: RootPresenter.MetroFactory

  private lateinit var defaultDeclineAndBlockEntryPointProvider:
      DefaultDeclineAndBlockEntryPoint.MetroFactory

  private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory

  private val defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory

  private lateinit var defaultElementCallEntryPointProvider:
      SendQueues.MetroFactory

  private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory

  private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory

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

  private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory

  private lateinit var defaultKnockRequestsListEntryPointProvider:
      DefaultKnockRequestsListEntryPoint.MetroFactory

  private lateinit var defaultLocalNetworkPermissionAdvisorProvider:
      IntentResolver.MetroFactory

  private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory

  private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory

  private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory

  internal val defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>

  private val defaultMediaViewerEntryPointProvider:
      DefaultMediaViewerEntryPoint.MetroFactory

  private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory

  internal val defaultMessageComposerContextProvider:
      Provider<DefaultMessageComposerContext>

  private val defaultMessageSummaryFormatterProvider:
      DefaultAudioFocus.MetroFactory

  private val defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory

  private lateinit var defaultPreferencesEntryPointProvider:
      DefaultCacheService.MetroFactory

  private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory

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
   * Unlike factoryProvider9 and factoryProvider10, this one is lateinit. It must be assigned
   * before its first read, even though its neighbours are available as soon as the vals are set.
   */
  private lateinit var factoryProvider11: InstanceFactory<*>

  private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory

  private val linkPresenterProvider: LinkPresenter.MetroFactory

  private val mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory

  private val providesAudioConfigProvider:
      VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory

  private val providesCacheDirectoryProvider:
      AppBindingContainer.ProvidesCacheDirectoryMetroFactory

  private val providesContentScannerProvider:
      VideoCompressor.MetroFactory

  internal val providesContentScannerServiceProvider:
      Provider<ContentScannerService>

  private val providesEncryptionServiceProvider:
      VideoCompressor.MetroFactory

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
   * lateinit like the other deferred factories. Code that reaches this field earlier in setup
   * would hit UninitializedPropertyAccessException.
   */
  private lateinit var providesRoomMemberDetailsPresenterFactoryProvider:
      TroubleshootTestSuite.MetroFactory

  private val providesRoomListServiceProvider: VideoCompressor.MetroFactory

  private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory

  private val providesSessionCoroutineScopeProvider:
      VideoCompressor.MetroFactory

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

  private val providesSyncServiceProvider: VideoCompressor.MetroFactory

  /**
   * Shares the type VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory with
   * providesAudioConfigProvider. Each field is still its own slot and is read independently.
   */
  private val providesVoiceFileConfigProvider:
      VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory

  private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory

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

  internal val timelineControllerProvider: Provider<TimelineController>

  private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory

  internal val timelineItemGrouperProvider: Provider<TimelineItemGrouper>

  internal val timelineItemPresenterFactoriesProvider:
      Provider<TimelineItemPresenterFactories>

  internal val timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>

  private val timelineMediaItemsFactoryProvider: IntentResolver.MetroFactory

  /**
   * Go by the declared type: invoke() returns a LoginModePresenter.
   */
  internal val timelineProtectionPresenterProvider: Provider<LoginModePresenter>

  private val verifiedUserSendFailureFactoryProvider:
      DefaultAudioFocus.MetroFactory

  /**
   * Last deferred field. Like every lateinit var here, it has to be assigned before any binding
   * that reads it is resolved.
   */
  private lateinit var videoCompressionPresetSelectorProvider:
      VideoCompressionPresetSelector.MetroFactory
}
