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
 * Session-level bindings come from sessionGraphImpl, and app-level bindings from its appGraphImpl.
 * This graph holds no such state of its own beyond the factory fields below.
 */
class RoomGraphImpl(
    val sessionGraphImpl: AppGraph.Impl.SessionGraphImpl,
) : RoomGraph,
    SpaceFlowGraph.Factory {
    // Assigned when the graph is constructed.
    private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    /**
     * Reading the set property before these fields are assigned throws
     * UninitializedPropertyAccessException, because the getter reads most of them.
     */
    private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
    private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    private lateinit var providesSessionIdProvider: VideoCompressor.MetroFactory
    private lateinit var androidPermissionActionsProvider: VideoCompressor.MetroFactory
    private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    private lateinit var defaultUnifiedPushDistributorProvider: DefaultIntentProvider.MetroFactory
    private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
    private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private lateinit var defaultUnifiedPushPushConfigProvider: DefaultIndicatorService.MetroFactory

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
}
