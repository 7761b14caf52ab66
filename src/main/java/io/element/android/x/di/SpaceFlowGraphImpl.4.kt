package io.element.android.x.di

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
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import kotlin.collections.builders.MapBuilder

/**
 * Space flow graph nested below a room graph. Bindings it does not own are reached through
 * roomGraphImpl, its sessionGraphImpl and that graph's appGraphImpl, so those graphs must outlive
 * this one.
 */
internal class SpaceFlowGraphImpl(
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
) : SpaceFlowGraph {
    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory

    private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory

    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory

    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory

    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory

    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory

    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory

    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory

    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory

    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory

    private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory

    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory

    private lateinit var defaultRolesAndPermissionsEntryPointProvider:
        DefaultRolesAndPermissionsEntryPoint.MetroFactory

    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider:
        DefaultChangeRoomMemberRolesEntyPoint.MetroFactory

    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory

    private lateinit var defaultDeclineAndBlockEntryPointProvider:
        DefaultDeclineAndBlockEntryPoint.MetroFactory

    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory

    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory

    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory

    /**
     * Stays null until init5 runs, so code reading it earlier sees no provider.
     */
    private var factoryProvider11: InstanceFactory<*>? = null

    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory

    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory

    private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory

    /**
     * Built from a helper each time it is called. The result is not cached in a field.
     */
    override fun nodeFactories(): MapBuilder<*, *> = getMapOfKClass_out_Node_ToAssistedNodeFactory___()

    /**
     * init5 dereferences this with !!, so it must be assigned before init5 runs or a
     * NullPointerException is thrown.
     */
    private var factoryProvider: InstanceFactory<*>? = null

    private lateinit var androidStringProvider: DefaultTestPush.MetroFactory

    private lateinit var providesEncryptionServiceProvider: VideoCompressor.MetroFactory

    private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory

    private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory

    private lateinit var defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory

    private lateinit var providesRoomListServiceProvider: VideoCompressor.MetroFactory

    private lateinit var defaultRoomLatestEventFormatterProvider: DefaultFtueService.MetroFactory

    private lateinit var defaultDateFormatterProvider: RootPresenter.MetroFactory

    private lateinit var roomMembershipContentFormatterProvider:
        SendQueues.MetroFactory

    private lateinit var profileChangeContentFormatterProvider:
        DefaultOAuthUrlParser.MetroFactory

    private lateinit var stateContentFormatterProvider: DefaultOAuthUrlParser.MetroFactory

    private lateinit var providesSessionVerificationServiceProvider:
        VideoCompressor.MetroFactory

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
}
