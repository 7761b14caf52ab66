package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider

/**
 * Receives some providers directly from the enclosing graph. Everything else is reached through
 * roomGraphImpl, its sessionGraphImpl and that graph's appGraphImpl, so those parent graphs must
 * be built first.
 */
internal class SpaceFlowGraphImpl(
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl,
    private val providesSessionIdProvider: VideoCompressor.MetroFactory,
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory,
    private val androidStringProvider: DefaultTestPush.MetroFactory,
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
    private val defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory,
    private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory,
    private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory,
    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory,
    private val defaultUnifiedPushPushConfigProvider: DefaultIndicatorService.MetroFactory,
) : SpaceFlowGraph {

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
        val systemClockFactory = DefaultSystemClock.MetroFactory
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
        val buildVersionSdkIntFactory = DefaultBuildVersionSdkIntProvider.MetroFactory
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
