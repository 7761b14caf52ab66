/*
 * Checks the application's dependency graph under Robolectric. It covers whether the graph is
 * built at start, whether its accessors and app-level node factories produce objects, and whether
 * components the system creates get their fields filled. It also covers whether factories built by
 * hand, each with an integer beside its providers, return the classes and cached objects expected.
 * Failures in the accessor and node checks are collected rather than thrown one at a time, so one
 * run reports every broken binding.
 */
package io.element.android.x.di

import android.content.Intent
import coil3.svg.internal.AndroidSvg
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.createroom.impl.configureroom.RoomVisibilityState
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    /**
     * This is the graph the application built at start, not a new one, so each check sees the
     * bindings the running app uses.
     */
    private val graph = app.appGraph

    @Test
    fun `the app starts with its graph built and the application injected`() {
        assertSame(graph, graph.thisGraphInstance)
        // A non-null sdkMetadata is taken as the sign that the graph injected the application.
        assertNotNull(app.sdkMetadata)
    }

    @Test
    fun `the accessors give objects wired from the graph, and a scoped binding gives the same object twice`() {
        assertTrue(graph.analyticsService() is NoopAnalyticsService)
        assertEquals(app.packageName, graph.buildMeta().applicationId)
        // Two calls giving the same object show the binding is scoped; an unscoped binding would
        // build a new service each time.
        assertSame(graph.featureFlagService(), graph.featureFlagService())
        // Each accessor runs inside runCatching, so one that throws does not stop the others; each
        // failure's text is cut to 300 characters, and comparing against an empty list puts them
        // all in the assertion message.
        val failures = listOf<() -> Any>(
            graph::bugReporter, graph::cacheCleaner, graph::enterpriseService, graph::lockScreenService,
            graph::migrationEntryPoint, graph::platformService, graph::preferencesCrashDataStore, graph::preferencesStore,
            graph::snackbarDispatcher, graph::tracingService, graph::getSessionGraphFactory, graph::create,
        ).mapNotNull { runCatching { it() }.exceptionOrNull()?.toString()?.take(300) }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `the worker factories and the app-level node factories`() {
        val workers = graph.getWorkerProviders()
        assertEquals(setOf(FetchPendingNotificationsWorker::class, VacuumDatabaseWorker::class), workers.keys)
        val nodes = graph.nodeFactories()
        // The count pins the number of app-level node factories, so adding or removing one must
        // change it.
        assertEquals(27, nodes.size)
        // Each factory builds its node with a fresh BuildContext and an empty list, and the node's
        // class must equal its map key; the cast is unchecked, hence the suppression.
        val failures = nodes.mapNotNull { (nodeClass, factory) ->
            @Suppress("UNCHECKED_CAST")
            runCatching { assertEquals(nodeClass, (factory as AssistedNodeFactory<Node>).create(BuildContext(), emptyList())::class) }
                .exceptionOrNull()?.let { nodeClass.simpleName + ": " + it.toString().take(300) }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `each inject fills the fields of the component the host hands over`() {
        // An empty intent is enough here, as the checks only read fields the receivers have once
        // onReceive has run.
        val intent = Intent()
        val decline = DeclineCallBroadcastReceiver().apply { onReceive(app, intent) }
        // Getting the same instance from the graph's provider and from the receiver shows the
        // receiver was given the graph's shared call manager.
        assertSame(graph.defaultActiveCallManagerProvider.invoke(), decline.activeCallManager)
        assertNotNull(NotificationBroadcastReceiver().apply { onReceive(app, intent) }.notificationBroadcastReceiverHandler)
        assertNotNull(TestNotificationReceiver().apply { onReceive(app, intent) }.notificationClickHandler)
        val push = VectorUnifiedPushMessagingReceiver().apply { onReceive(app, intent) }
        assertSame(graph.providesAppCoroutineScopeProvider.invoke(), push.coroutineScope)
        // Both call activities are created with a CallData under the "callData" extra, for one
        // session and one room.
        val call = Intent().putExtra("callData", CallData(SessionId("@ann:example.org"), RoomId("!random:example.org"), false))
        assertSame(graph.buildMeta(), Robolectric.buildActivity(ElementCallActivity::class.java, call).create().get().buildMeta)
        assertNotNull(Robolectric.buildActivity(IncomingCallActivity::class.java, call).create().get().elementCallEntryPoint)
        assertNotNull(Robolectric.buildActivity(PinUnlockActivity::class.java).create().get().presenterFactory)
        assertNotNull(Robolectric.buildService(LiveLocationSharingService::class.java).create().get().coordinator)
    }

    @Test
    fun `the merged factories build the class their id names, with their caches`() {
        // Each seenInvites call builds a new client and a new MetroFactory around the same
        // factory, so the identity below means the result is cached outside them, and the next
        // check shows that cache tells the two users apart.
        val factory = DefaultSeenInvitesStoreFactory(app, DefaultSessionObserver(DatabaseSessionStore()))
        fun seenInvites(user: String) = SendQueues.MetroFactory(
            Provider { factory }, InstanceFactory(RustMatrixClient(UserId(user), CoroutineScope(Dispatchers.Unconfined))), 4,
        ).invoke()
        assertSame(seenInvites("@alice:example.org"), seenInvites("@alice:example.org"))
        assertNotSame(seenInvites("@alice:example.org"), seenInvites("@bob:example.org"))
        // The factory's result is cast to DefaultUserAgentProvider, and its first dependency must
        // be the same build metadata handed in through InstanceFactory.
        val userAgent = DefaultOAuthUrlParser.MetroFactory(InstanceFactory(graph.buildMeta()), 20).invoke() as DefaultUserAgentProvider
        assertSame(graph.buildMeta(), userAgent.dependencies[0])
        // The built object is read through its svg property as a StateFlow whose current value is
        // a CreateRoomConfig; the check pins that config's fifth dependency to a private room
        // visibility.
        val config = (DefaultMigrationStore.MetroFactory(InstanceFactory(DefaultRoomAliasHelper()), 4).invoke() as AndroidSvg).svg
        assertEquals(RoomVisibilityState.Private(JoinRuleItem.PrivateVisibility.Private), ((config as StateFlow<*>).value as CreateRoomConfig).dependencies[4])
        assertTrue(graph.featureFlagService().dependencies[0] is Set<*>)
    }
}
