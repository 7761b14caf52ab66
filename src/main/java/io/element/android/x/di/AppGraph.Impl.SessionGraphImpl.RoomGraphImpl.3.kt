package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import kotlin.collections.builders.MapBuilder

/**
 * Room-scoped graph that sits below the session graph; it reaches session and app bindings through
 * sessionGraphImpl and serves the joined room it was built for.
 */
internal class RoomGraphImpl(
  internal val sessionGraphImpl: AppGraph.Impl.SessionGraphImpl,
  private val joinedRoomInstanceProvider: JoinedRustRoom,
) : RoomGraph,
    SpaceFlowGraph.Factory {
  /**
   * Every call builds a new SpaceFlowGraphImpl with this graph as its parent, so space flows share
   * this room's bindings but not each other's.
   */
  override fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph = SpaceFlowGraphImpl(this, spaceRoomList)

  /**
   * The lateinit providers below stay unassigned until init6 runs; reading any of them earlier
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory

  private lateinit var defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory

  private lateinit var defaultChangeRoomMemberRolesEntyPointProvider:
      DefaultChangeRoomMemberRolesEntyPoint.MetroFactory

  private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory

  private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory

  private lateinit var defaultDeclineAndBlockEntryPointProvider:
      DefaultDeclineAndBlockEntryPoint.MetroFactory

  private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory

  private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory

  private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory

  private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory

  private lateinit var defaultKnockRequestsListEntryPointProvider:
      DefaultKnockRequestsListEntryPoint.MetroFactory

  private lateinit var defaultLocalNetworkPermissionAdvisorProvider:
      IntentResolver.MetroFactory

  private lateinit var defaultOutgoingVerificationEntryPointProvider:
      DefaultOutgoingVerificationEntryPoint.MetroFactory

  private lateinit var defaultPreferencesEntryPointProvider:
      DefaultCacheService.MetroFactory

  private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory

  private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory

  private lateinit var defaultRoomLatestEventFormatterProvider:
      DefaultFtueService.MetroFactory

  /**
   * Null until init6 runs, so callers must not read it before then.
   */
  private var factoryProvider11: InstanceFactory<*>? = null

  private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory

  private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory

  private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory

  private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory

  private lateinit var providesRoomMemberDetailsPresenterFactoryProvider:
      TroubleshootTestSuite.MetroFactory

  private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory

  private lateinit var videoCompressionPresetSelectorProvider:
      VideoCompressionPresetSelector.MetroFactory

  /**
   * These vals are read inside init6, so they must already hold their factories before init6 is
   * called.
   */
  internal val defaultPinnedEventsTimelineProvider:
      Provider<DefaultPinnedEventsTimelineProvider>

  private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

  internal val timelineControllerProvider: Provider<TimelineController>

  private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory

  private val androidStringProvider: DefaultTestPush.MetroFactory

  private val defaultDateFormatterProvider: RootPresenter.MetroFactory

  private val factoryProvider: InstanceFactory<*>

  private val factoryProvider2: InstanceFactory<*>

  private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory

  private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory

  private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

  private val providesRoomListServiceProvider: VideoCompressor.MetroFactory

  private val profileChangeContentFormatterProvider:
      DefaultOAuthUrlParser.MetroFactory

  private val roomMembershipContentFormatterProvider:
      SendQueues.MetroFactory

  private val stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory

  private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory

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
          providesEncryptionServiceProvider,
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
  override fun nodeFactories(): MapBuilder<*, *> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()
}
