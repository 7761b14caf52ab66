package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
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
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.x.intent.DefaultIntentProvider

interface AppGraph {
    class Impl {
        class SessionGraphImpl {
            class RoomGraphImpl {
                /**
                 * Private, so only code inside RoomGraphImpl and the classes around it can create
                 * it; everything else sees it only through SpaceFlowGraph. It is a nested class,
                 * not an inner one, so it has no hidden link to a RoomGraphImpl and keeps one in
                 * an explicit field instead.
                 */
                private class SpaceFlowGraphImpl : SpaceFlowGraph {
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
                    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
                    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
                    private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory
                    private lateinit var defaultRoomLatestEventFormatterProvider: DefaultFtueService.MetroFactory
                    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
                    /**
                     * InstanceFactory is star-projected, so its element type is not checked at
                     * this point. Whatever reads it has to cast to the expected type, and a
                     * mismatch shows up only at runtime.
                     */
                    private lateinit var factoryProvider11: InstanceFactory<*>
                    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
                    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
                    private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
                    /**
                     * Both this field and defaultPushDataStoreProvider have the type
                     * LoginModePresenter.MetroFactory. They are separate fields, so they may hold
                     * different factory instances, and changing one does not change the other.
                     */
                    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
                    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory
                    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
                    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
                    /**
                     * This is the explicit link to the enclosing room graph. Bindings this graph
                     * does not hold itself can be reached through it. As long as this object is
                     * reachable, the room graph it points to stays reachable too.
                     */
                    private val roomGraphImpl: RoomGraphImpl
                    /**
                     * Unlike its neighbours, this field holds a RustSpaceRoomList object directly,
                     * not a factory for one. Every lookup through this graph therefore gets this
                     * same object, not a new one each time.
                     */
                    private val spaceRoomListInstanceProvider: RustSpaceRoomList
                    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
                    /**
                     * Several fields share the type VideoCompressor.MetroFactory: this one, the
                     * session scope, session id, encryption, notification settings, room list,
                     * space, media loader and session verification fields. The type alone does not
                     * tell them apart, so each one must be set and read by its own name.
                     */
                    private val defaultPickerProvider: VideoCompressor.MetroFactory
                    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
                    private val providesSessionIdProvider: VideoCompressor.MetroFactory
                    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
                    private val defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
                    private val androidMediaPreProcessorProvider: DefaultFtueService.MetroFactory
                    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
                    /**
                     * The numbered factoryProvider fields (factoryProvider through
                     * factoryProvider11) are all InstanceFactory<*>. Only the number tells them
                     * apart, so keep a value matched to the same numbered field wherever it is set
                     * and read.
                     */
                    private val factoryProvider: InstanceFactory<*>
                    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
                    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
                    private val factoryProvider2: InstanceFactory<*>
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
                    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
                    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
                    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
                    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
                    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
                    private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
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
                }
            }
        }
    }
}
