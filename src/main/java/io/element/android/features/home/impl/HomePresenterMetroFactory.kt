/*
 * HomePresenter turns a Matrix client's rooms, a room-list presenter's output and a tab index it
 * holds into a HomeState, and MetroFactory builds HomePresenter or one of five other classes from
 * nine providers. In present, a one-time room refresh is launched, the room list presenter is run,
 * the client's room infos are collected and narrowed to spaces, and the tab index is mapped to a
 * HomeNavigationBarItem through HomePresenterStateLambda. The tab field is the state shared
 * between that read and the event callback in the returned HomeState, which writes it.
 * MetroFactory's public constructors each fix a classId and fill the same nine slots, and invoke
 * later calls those slots and casts their results to the argument types of the class that classId
 * selects.
 */
package io.element.android.features.home.impl

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.mutableIntStateOf

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentFactory
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentStateFactory
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.history.PushHistoryService
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory
import io.element.android.libraries.push.impl.notifications.channels.NotificationChannels
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import io.element.android.libraries.di.ModuleNameRetriever

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher

import retrofit2.Retrofit

// Each public constructor picks the classId that decides which object invoke() builds.
class HomePresenter(
    private val client: RustMatrixClient,
    private val syncService: RustSyncService,
    private val snackbarDispatcher: SnackbarDispatcher,
    private val indicatorService: DefaultIndicatorService,
    private val roomListPresenter: Presenter<*>,
    private val homeSpacesPresenter: Presenter<*>,
    private val logoutPresenter: Presenter<*>,
    private val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability,
    private val sessionStore: DatabaseSessionStore,
) {
    /**
     * Index into HomeNavigationBarItem.entries, starting at the first entry; the only write is the
     * event callback built in present, and the only read is HomePresenterStateLambda with classId
     * 0, so a selection changes what the next composition shows.
     */
    private val tab = mutableIntStateOf(0)

    /**
     * The home's state (lowered form): the tab the presenter keeps (so it outlives the view), the room list's state and
     * the session's spaces; the session's rooms are listed when it is first composed.
     */
    fun present(composer: Composer, changed: Int): HomeState {
        // Kept as a suspend lambda with a CoroutineScope receiver because that is the block type
        // LaunchedEffect runs.
        val refreshRooms: suspend CoroutineScope.() -> Unit = { client.refreshRooms() }
        // Keyed on Unit, so the refresh starts once when present first enters composition and is
        // not restarted by recompositions; the cast holds because a suspend lambda with a receiver
        // is a two-argument function (receiver plus continuation).
        LaunchedEffect(Unit, refreshRooms as Function2<*, *, *>, composer, 0)
        // The roomListPresenter handed in must really be a RoomListPresenter, or this cast throws
        // a ClassCastException on the first composition; it is passed 0 for its changed flags.
        val roomListState = (roomListPresenter as RoomListPresenter).present(composer, 0)
        // collectAsState recomposes whenever client.roomInfos emits, and only entries with isSpace
        // survive, each reduced to its id and displayName; for example, a space S and a plain room
        // R yield a list with the single SpaceRoom for S.
        val spaces = LoweredCalls.collectAsState(client.roomInfos, composer).value.filter { it.isSpace }.map { SpaceRoom(it.id, it.displayName) }
        // The callback reacts only to SelectHomeNavigationBarItem and ignores other events; it
        // stores the item's ordinal, so choosing the entry with ordinal 2 writes 2 and the next
        // present maps it back to entries[2].
        return HomeState(HomePresenterStateLambda(0, tab)() as HomeNavigationBarItem, roomListState, spaces) { event ->
            if (event is HomeEvent.SelectHomeNavigationBarItem) tab.intValue = event.item.ordinal
        }
    }

    /**
     * Each of the nine provider slots means something different per classId, and the slot names
     * match HomePresenter's parameters only for classId 0; the primary constructor is private, so
     * a classId can only come from one of the public constructors.
     */
    class MetroFactory private constructor(
        val classId: Int,
        val syncService: Provider<*>,
        val roomListPresenter: Provider<*>,
        val indicatorService: Provider<*>,
        val client: Factory<*>,
        val logoutPresenter: Provider<*>,
        val sessionStore: Provider<*>,
        val rageshakeFeatureAvailability: Provider<*>,
        val homeSpacesPresenter: Provider<*>,
        val snackbarDispatcher: Provider<*>,
    ) : Factory<Any?> {
        /**
         * Every call invokes each provider the chosen branch needs again, so each call builds a
         * new object; whether its dependencies are shared between calls depends on those
         * providers.
         */
        override fun invoke(): Any? {
            // classIds 0 to 4 have their own branch; any other value, including the 5 set by the
            // last constructor, builds a DefaultNotificationResultProcessor.
            return when (classId) {
                // classId 0 builds a HomePresenter, with each slot cast to the matching parameter
                // type; a provider that yields another type fails here, when invoke runs, not when
                // the factory is constructed.
                0 -> HomePresenter(client.invoke() as RustMatrixClient, syncService.invoke() as RustSyncService, snackbarDispatcher.invoke() as SnackbarDispatcher, indicatorService.invoke() as DefaultIndicatorService, roomListPresenter.invoke() as Presenter<*>, homeSpacesPresenter.invoke() as Presenter<*>, logoutPresenter.invoke() as Presenter<*>, rageshakeFeatureAvailability.invoke() as DefaultRageshakeFeatureAvailability, sessionStore.invoke() as DatabaseSessionStore)
                // classId 1 builds a TimelineItemContentFactory, taking four arguments from fixed
                // TimelineItemContentUTDFactory.MetroFactory instances rather than from slots; the
                // syncService slot must yield a UserId, whose value is unwrapped before it is
                // passed.
                1 -> TimelineItemContentFactory(client.invoke() as Retrofit, TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$3`.invoke() as TimelineItemContentUTDFactory, logoutPresenter.invoke() as LogoutNode.MetroFactory, rageshakeFeatureAvailability.invoke() as LogoutNode.MetroFactory, TimelineItemContentUTDFactory.MetroFactory.INSTANCE.invoke() as TimelineItemContentUTDFactory, sessionStore.invoke() as TimelineItemContentStateFactory, roomListPresenter.invoke() as TimelineItemContentStateFactory, homeSpacesPresenter.invoke() as TimelineItemContentStateFactory, TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$1`.invoke() as TimelineItemContentUTDFactory, TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$2`.invoke() as TimelineItemContentUTDFactory, (syncService.invoke() as UserId).value, snackbarDispatcher.invoke() as DefaultDateFormatter, indicatorService.invoke() as AndroidStringProvider)
                // classId 2 builds a DefaultPushService, with the snackbarDispatcher slot
                // supplying a Set and homeSpacesPresenter a ModuleNameRetriever.Cache.
                2 -> DefaultPushService(client.invoke() as DefaultTestPush, syncService.invoke() as DefaultUserPushStoreFactory, snackbarDispatcher.invoke() as Set<*>, roomListPresenter.invoke() as DefaultTestPush, indicatorService.invoke() as DefaultSessionObserver, logoutPresenter.invoke() as DataStorePushClientSecretStore, rageshakeFeatureAvailability.invoke() as DefaultPushDataStore, sessionStore.invoke() as DefaultMutableBatteryOptimizationStore, homeSpacesPresenter.invoke() as ModuleNameRetriever.Cache)
                // classId 3 builds a DefaultNotifiableEventResolver, with the roomListPresenter
                // slot supplying an Android Context and homeSpacesPresenter a
                // DatabaseSessionStore.
                3 -> DefaultNotifiableEventResolver(syncService.invoke() as AndroidStringProvider, snackbarDispatcher.invoke() as MatrixClientProvider, client.invoke() as DefaultNotificationMediaRepo.Factory.Impl, roomListPresenter.invoke() as Context, indicatorService.invoke() as DefaultPermalinkParser, logoutPresenter.invoke() as DefaultCallNotificationEventResolver, rageshakeFeatureAvailability.invoke() as FallbackNotificationFactory, sessionStore.invoke() as DefaultFeatureFlagService, homeSpacesPresenter.invoke() as DatabaseSessionStore)
                // classId 4 builds a DefaultNotificationDrawerManager, with the indicatorService
                // slot supplying a CoroutineScope and client a ModuleNameRetriever.Cache.
                4 -> DefaultNotificationDrawerManager(syncService.invoke() as DefaultNotificationDisplayer, client.invoke() as ModuleNameRetriever.Cache, snackbarDispatcher.invoke() as DefaultAppNavigationStateService, indicatorService.invoke() as CoroutineScope, logoutPresenter.invoke() as MatrixClientProvider, rageshakeFeatureAvailability.invoke() as DefaultImageLoaderHolder, sessionStore.invoke() as DefaultActiveNotificationsProvider, roomListPresenter.invoke() as DefaultLockScreenService, homeSpacesPresenter.invoke() as DefaultSessionObserver)
                else -> DefaultNotificationResultProcessor(syncService.invoke() as PushHistoryService, snackbarDispatcher.invoke() as DefaultMutableBatteryOptimizationStore, indicatorService.invoke() as FallbackNotificationFactory, logoutPresenter.invoke() as DefaultUserPushStoreFactory, client.invoke() as Dispatcher, rageshakeFeatureAvailability.invoke() as DefaultOnNotifiableEventReceived, sessionStore.invoke() as DefaultElementCallEntryPoint, roomListPresenter.invoke() as NotificationChannels, homeSpacesPresenter.invoke() as CoroutineScope)
            }
        }

        /**
         * Sets classId 1 (TimelineItemContentFactory). All six public constructors take nine
         * arguments, so callers pick among them by the argument types alone, and the named
         * arguments in the delegation map each parameter to its slot regardless of its position.
         */
        constructor(
            client: RoomListDataSource.MetroFactory,
            logoutPresenter: DefaultLogoutUseCase.MetroFactory,
            rageshakeFeatureAvailability: DefaultMigrationStore.MetroFactory,
            sessionStore: DefaultMigrationStore.MetroFactory,
            roomListPresenter: DefaultMigrationStore.MetroFactory,
            homeSpacesPresenter: DefaultMigrationStore.MetroFactory,
            syncService: VideoCompressor.MetroFactory,
            snackbarDispatcher: RootPresenter.MetroFactory,
            indicatorService: DefaultTestPush.MetroFactory,
        ) : this(classId = 1, syncService = syncService, client = client, logoutPresenter = logoutPresenter, sessionStore = sessionStore, rageshakeFeatureAvailability = rageshakeFeatureAvailability, homeSpacesPresenter = homeSpacesPresenter, roomListPresenter = roomListPresenter, snackbarDispatcher = snackbarDispatcher, indicatorService = indicatorService)

        /**
         * Sets classId 0, so invoke builds a HomePresenter; client takes an InstanceFactory, and
         * both homeSpacesPresenter and logoutPresenter take a SendQueues.MetroFactory.
         */
        constructor(
            client: InstanceFactory<*>,
            syncService: VideoCompressor.MetroFactory,
            snackbarDispatcher: Provider<*>,
            indicatorService: DefaultIndicatorService.MetroFactory,
            roomListPresenter: RoomListPresenter.MetroFactory,
            homeSpacesPresenter: SendQueues.MetroFactory,
            logoutPresenter: SendQueues.MetroFactory,
            rageshakeFeatureAvailability: DefaultMigrationStore.MetroFactory,
            sessionStore: Provider<*>,
        ) : this(classId = 0, syncService = syncService, client = client, logoutPresenter = logoutPresenter, sessionStore = sessionStore, rageshakeFeatureAvailability = rageshakeFeatureAvailability, homeSpacesPresenter = homeSpacesPresenter, roomListPresenter = roomListPresenter, snackbarDispatcher = snackbarDispatcher, indicatorService = indicatorService)

        /**
         * Sets classId 2 (DefaultPushService); roomListPresenter and sessionStore both take a
         * DefaultOAuthUrlParser.MetroFactory, and rageshakeFeatureAvailability and
         * homeSpacesPresenter both take a LoginModePresenter.MetroFactory.
         */
        constructor(
            client: DefaultTestPush.MetroFactory,
            syncService: Provider<*>,
            snackbarDispatcher: Provider<*>,
            roomListPresenter: DefaultOAuthUrlParser.MetroFactory,
            indicatorService: Provider<*>,
            logoutPresenter: DefaultOAuthRedirectUrlProvider.MetroFactory,
            rageshakeFeatureAvailability: LoginModePresenter.MetroFactory,
            sessionStore: DefaultOAuthUrlParser.MetroFactory,
            homeSpacesPresenter: LoginModePresenter.MetroFactory,
        ) : this(classId = 2, syncService = syncService, snackbarDispatcher = snackbarDispatcher, client = client, roomListPresenter = roomListPresenter, indicatorService = indicatorService, logoutPresenter = logoutPresenter, rageshakeFeatureAvailability = rageshakeFeatureAvailability, sessionStore = sessionStore, homeSpacesPresenter = homeSpacesPresenter)

        /**
         * Sets classId 3 (DefaultNotifiableEventResolver); client and roomListPresenter both take
         * an InstanceFactory, the roomListPresenter one being the source of the Context cast in
         * invoke.
         */
        constructor(
            syncService: DefaultTestPush.MetroFactory,
            snackbarDispatcher: Provider<*>,
            client: InstanceFactory<*>,
            roomListPresenter: InstanceFactory<*>,
            indicatorService: DefaultPermalinkParser.MetroFactory,
            logoutPresenter: CommandParser.MetroFactory,
            rageshakeFeatureAvailability: DefaultOAuthUrlParser.MetroFactory,
            sessionStore: Provider<*>,
            homeSpacesPresenter: Provider<*>,
        ) : this(classId = 3, syncService = syncService, snackbarDispatcher = snackbarDispatcher, client = client, roomListPresenter = roomListPresenter, indicatorService = indicatorService, logoutPresenter = logoutPresenter, rageshakeFeatureAvailability = rageshakeFeatureAvailability, sessionStore = sessionStore, homeSpacesPresenter = homeSpacesPresenter)

        /**
         * Sets classId 4 (DefaultNotificationDrawerManager); only syncService, client and
         * sessionStore take concrete MetroFactory types, and the other six take plain providers.
         */
        constructor(
            syncService: IgnoredUsersTest.MetroFactory,
            client: RootPresenter.MetroFactory,
            snackbarDispatcher: Provider<*>,
            indicatorService: Provider<*>,
            logoutPresenter: Provider<*>,
            rageshakeFeatureAvailability: Provider<*>,
            sessionStore: DefaultOAuthUrlParser.MetroFactory,
            roomListPresenter: Provider<*>,
            homeSpacesPresenter: Provider<*>,
        ) : this(classId = 4, client = client, roomListPresenter = roomListPresenter, homeSpacesPresenter = homeSpacesPresenter, snackbarDispatcher = snackbarDispatcher, syncService = syncService, indicatorService = indicatorService, logoutPresenter = logoutPresenter, rageshakeFeatureAvailability = rageshakeFeatureAvailability, sessionStore = sessionStore)

        /**
         * Sets classId 5, which has no branch of its own, so invoke falls through to else and
         * builds a DefaultNotificationResultProcessor.
         */
        constructor(
            syncService: MatrixSessionCache.MetroFactory,
            snackbarDispatcher: DefaultOAuthUrlParser.MetroFactory,
            indicatorService: DefaultOAuthUrlParser.MetroFactory,
            logoutPresenter: Provider<*>,
            client: DefaultAcceptInvite.MetroFactory,
            rageshakeFeatureAvailability: DefaultIndicatorService.MetroFactory,
            sessionStore: SendQueues.MetroFactory,
            roomListPresenter: Provider<*>,
            homeSpacesPresenter: Provider<*>,
        ) : this(classId = 5, snackbarDispatcher = snackbarDispatcher, indicatorService = indicatorService, client = client, logoutPresenter = logoutPresenter, rageshakeFeatureAvailability = rageshakeFeatureAvailability, sessionStore = sessionStore, homeSpacesPresenter = homeSpacesPresenter, roomListPresenter = roomListPresenter, syncService = syncService)
    }
}
