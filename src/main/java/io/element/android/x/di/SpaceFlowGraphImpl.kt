package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import coil3.ImageLoader.Builder as ImageLoaderBuilder
import coil3.decode.ImageSource.Metadata as ImageSourceMetadata
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild.MetroFactory as DefaultIsEnterpriseBuildMetroFactory
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider.MetroFactory as DefaultCustomMapTilerConfigProviderMetroFactory
import io.element.android.features.forward.impl.DefaultForwardEntryPoint.MetroFactory as DefaultForwardEntryPointMetroFactory
import io.element.android.features.ftue.impl.state.DefaultFtueService.MetroFactory as DefaultFtueServiceMetroFactory
import io.element.android.features.home.impl.HomePresenter.MetroFactory as HomePresenterMetroFactory
import io.element.android.features.home.impl.datasource.RoomListDataSource.MetroFactory as RoomListDataSourceMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView.MetroFactory as DefaultAcceptDeclineInviteViewMetroFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.Factory.Impl as DefaultInvitePeoplePresenterFactoryImpl
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.MetroFactory as DefaultInvitePeoplePresenterMetroFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer.MetroFactory as DefaultInvitePeopleRendererMetroFactory
import io.element.android.features.location.impl.DefaultLocationService.MetroFactory as DefaultLocationServiceMetroFactory
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter.Factory.Impl as LocationPermissionsPresenterFactoryImpl
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory.MetroFactory as DefaultUserLocationStateFactoryMetroFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint.MetroFactory as DefaultLockScreenEntryPointMetroFactory
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter.Factory.Impl as PinUnlockPresenterFactoryImpl
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView.MetroFactory as DefaultDirectLogoutViewMetroFactory
import io.element.android.features.messages.impl.MessagesNode.MetroFactory as MessagesNodeMetroFactory
import io.element.android.features.messages.impl.MessagesPresenter.Factory.Impl as MessagesPresenterFactoryImpl
import io.element.android.features.messages.impl.MessagesPresenter.MetroFactory as MessagesPresenterMetroFactory
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter.Factory.Impl as DefaultActionListPresenterFactoryImpl
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter.MetroFactory as DefaultActionListPresenterMetroFactory
import io.element.android.features.messages.impl.link.LinkPresenter.MetroFactory as LinkPresenterMetroFactory
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.Factory.Impl as MessageComposerPresenterFactoryImpl
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.MetroFactory as MessageComposerPresenterMetroFactory
import io.element.android.features.messages.impl.messagecomposer.create as createMessageComposerPresenterFactory
import io.element.android.features.messages.impl.timeline.TimelinePresenter.Factory.Impl as TimelinePresenterFactoryImpl
import io.element.android.features.messages.impl.timeline.factories.TimelineItemsFactory.Creator.Impl as TimelineItemsFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemEventFactory.Creator.Impl as TimelineItemEventFactoryCreatorImpl
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter.Factory.Impl as DefaultVoiceMessageComposerPresenterFactoryImpl
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollPresenter.MetroFactory as CreatePollPresenterMetroFactory
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer.MetroFactory as NoopExtraDeveloperOptionsRendererMetroFactory
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint.MetroFactory as DefaultRoomDetailsEditEntryPointMetroFactory
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer.MetroFactory as DefaultRoomMemberModerationRendererMetroFactory
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint.MetroFactory as DefaultSecurityAndPrivacyEntryPointMetroFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.userprofile.impl.root.UserProfilePresenter.Factory.Impl as UserProfilePresenterFactoryImpl
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer.MetroFactory as DefaultTextFileViewerMetroFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer.ProvidesClockMetroFactory
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter.Factory.Impl as DefaultEmojiPickerPresenterFactoryImpl
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer.MetroFactory as DefaultEmojiPickerRendererMetroFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory.MetroFactory as RustMatrixClientFactoryMetroFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata.MetroFactory as RustSdkMetadataMetroFactory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper.MetroFactory as DefaultRoomAliasHelperMetroFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint.MetroFactory as DefaultMediaViewerEntryPointMetroFactory
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation.MetroFactory as FileExtensionExtractorWithValidationMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as DefaultPermissionsPresenterFactoryImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandExecutor.MetroFactory as CommandExecutorMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher.MetroFactory as NoopAnalyticsColdStartWatcherMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import okhttp3.Request.Builder as RequestBuilder

// Space flow graph of a room: wires the providers that the space flow needs
// on top of the room, session and app graphs.
internal class SpaceFlowGraphImpl(
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
    private val spaceRoomListInstanceProvider: RustSpaceRoomList,
) : SpaceFlowGraph {

    /**
     * Each field is a `val` assigned once in `init`, so one provider object is shared by every
     * binding that reads that field. Several fields have the same declared type and are told apart
     * only by the arguments passed in `init`.
     */
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocusMetroFactory
    private val defaultPickerProvider: VideoCompressorMetroFactory
    /**
     * This and the next field wrap the same client instance and differ only in their integer
     * argument (14 and 15), so swapping the two integers swaps what the fields yield.
     */
    private val providesSessionCoroutineScopeProvider: VideoCompressorMetroFactory
    private val providesSessionIdProvider: VideoCompressorMetroFactory
    private val providesSessionPreferencesStoreProvider: CommandParserMetroFactory
    private val defaultMediaOptimizationConfigProvider: DefaultIndicatorServiceMetroFactory
    private val androidMediaPreProcessorProvider: DefaultFtueServiceMetroFactory
    private val androidPermissionActionsProvider: VideoCompressorMetroFactory
    /**
     * This holds one factory object built up front. The voice message composer and the message
     * composer both receive this same field, so they share that object.
     */
    private val factoryProvider: InstanceFactory<DefaultPermissionsPresenterFactoryImpl>
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuildMetroFactory
    private val defaultStartDMActionProvider: MatrixSessionCacheMetroFactory
    private val factoryProvider2: InstanceFactory<UserProfilePresenterFactoryImpl>
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParserMetroFactory
    private val providesEncryptionServiceProvider: VideoCompressorMetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressorMetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultIndicatorServiceMetroFactory
    private val androidStringProvider: DefaultTestPushMetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParserMetroFactory
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    private val defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStoreMetroFactory
    private val preferencesCrashDataStoreProvider: DefaultMigrationStoreMetroFactory
    private val defaultRageshakePreferencesPresenterProvider: IntentResolverMetroFactory
    private val defaultAnnouncementServiceProvider: RetrofitFactoryMetroFactory
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCaseMetroFactory
    private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcherMetroFactory
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPointMetroFactory
    private val androidFileSizeFormatterProvider: SendQueuesMetroFactory
    private val defaultDirectLogoutViewProvider: DefaultDirectLogoutViewMetroFactory
    private val directLogoutPresenterProvider: SendQueuesMetroFactory
    private val providesRoomListServiceProvider: VideoCompressorMetroFactory
    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteViewMetroFactory
    private val providesSeenInvitesStoreProvider: SendQueuesMetroFactory
    private val defaultJoinRoomProvider: SendQueuesMetroFactory
    private val defaultDeclineInviteProvider: MatrixSessionCacheMetroFactory
    private val acceptDeclineInvitePresenterProvider: RetrofitFactoryMetroFactory
    private val providesSpaceServiceProvider: VideoCompressorMetroFactory
    private val defaultMarkAsFullyReadProvider: SendQueuesMetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocusMetroFactory
    private val defaultMediaSenderFactoryProvider: MatrixSessionCacheMetroFactory
    private val linkPresenterProvider: LinkPresenterMetroFactory
    private val factoryProvider3: InstanceFactory<DefaultEmojiPickerPresenterFactoryImpl>
    private val defaultGetRecentEmojisProvider: MatrixSessionCacheMetroFactory
    private val customReactionPresenterProvider: RetrofitFactoryMetroFactory
    private val reactionSummaryPresenterProvider: DefaultAudioFocusMetroFactory
    private val roomCallStatePresenterProvider: MatrixSessionCacheMetroFactory
    private val roomMemberModerationPresenterProvider: MatrixSessionCacheMetroFactory
    private val factoryProvider4: InstanceFactory<MessagesPresenterFactoryImpl>
    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocusMetroFactory
    private val localDateTimeProvider: DefaultIndicatorServiceMetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactoryMetroFactory
    private val defaultDateFormatterProvider: RootPresenterMetroFactory
    private val factoryProvider5: InstanceFactory<DefaultActionListPresenterFactoryImpl>
    private val defaultLocationServiceProvider: DefaultLocationServiceMetroFactory
    private val defaultSlashCommandServiceProvider: DefaultFtueServiceMetroFactory
    private val defaultMentionSpanFormatterProvider: DefaultIndicatorServiceMetroFactory
    private val creatorProvider: InstanceFactory<TimelineItemsFactoryCreatorImpl>

    /**
     * The order of the assignments matters. A provider has to be assigned before it is passed into
     * a later one, and Kotlin will not compile a read of a `val` that is not yet assigned in this
     * block.
     */
    init {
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
        val messagesPresenterFactory: MessagesPresenterMetroFactory = ImageSourceMetadata.create(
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
        fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidationMetroFactory.INSTANCE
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
        defaultTextFileViewerProvider = DefaultTextFileViewerMetroFactory.INSTANCE
        providesMatrixMediaLoaderProvider = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7)
        androidLocalMediaActionsProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(appGraphImpl.contextInstance),
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.providesBuildMetaProvider,
            15,
        )
        // This wraps the session graph object itself rather than one of its providers.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(InstanceFactory(sessionGraphImpl))
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRendererMetroFactory.INSTANCE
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
            providesEncryptionServiceProvider,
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
            15,
        )
    }
}
