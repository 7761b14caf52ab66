package io.element.android.x.di

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.x.ElementXApplication
import android.content.Intent
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    private val graph = app.appGraph

    @Test
    fun `the app starts with its graph built and the application injected`() {
        assertSame(graph, graph.thisGraphInstance)
        assertTrue(app.sdkMetadata.javaClass.simpleName == "RustSdkMetadata")
    }

    @Test
    fun `the accessors give objects wired from the graph, and a scoped binding gives the same object twice`() {
        assertTrue(graph.analyticsService() is NoopAnalyticsService)
        assertEquals(app.packageName, graph.buildMeta().applicationId)
        assertSame(graph.buildMeta(), graph.buildMeta())
        assertSame(graph.featureFlagService(), graph.featureFlagService())
        val failures = listOf<() -> Any>(
            graph::bugReporter, graph::cacheCleaner, graph::enterpriseService, graph::lockScreenService,
            graph::migrationEntryPoint, graph::platformService, graph::preferencesCrashDataStore, graph::preferencesStore,
            graph::snackbarDispatcher, graph::tracingService, graph::getSessionGraphFactory, graph::create,
        ).mapNotNull { runCatching { it() }.exceptionOrNull()?.toString()?.take(300) }
        failures.forEach(::println)
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `the worker factories and the app-level node factories`() {
        val workers = graph.getWorkerProviders()
        assertEquals(setOf(FetchPendingNotificationsWorker::class, VacuumDatabaseWorker::class), workers.keys)
        val nodes = graph.nodeFactories()
        assertEquals(27, nodes.size)
        val failures = nodes.mapNotNull { (nodeClass, factory) ->
            @Suppress("UNCHECKED_CAST")
            runCatching { assertEquals(nodeClass, (factory as AssistedNodeFactory<Node>).create(BuildContext(), emptyList())::class) }
                .exceptionOrNull()?.let { nodeClass.simpleName + ": " + it.toString().take(300) }
        }
        failures.forEach(::println)
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `each inject fills the fields of the component the host hands over`() {
        val intent = Intent()
        val decline = DeclineCallBroadcastReceiver().apply { onReceive(app, intent) }
        assertSame(graph.defaultActiveCallManagerProvider.invoke(), decline.activeCallManager)
        assertNotNull(NotificationBroadcastReceiver().apply { onReceive(app, intent) }.notificationBroadcastReceiverHandler)
        assertNotNull(TestNotificationReceiver().apply { onReceive(app, intent) }.notificationClickHandler)
        val push = VectorUnifiedPushMessagingReceiver().apply { onReceive(app, intent) }
        assertSame(graph.providesAppCoroutineScopeProvider.invoke(), push.coroutineScope)
        assertSame(graph.buildMeta(), Robolectric.buildActivity(ElementCallActivity::class.java).create().get().buildMeta)
        assertNotNull(Robolectric.buildActivity(IncomingCallActivity::class.java).create().get().elementCallEntryPoint)
        assertNotNull(Robolectric.buildActivity(PinUnlockActivity::class.java).create().get().presenterFactory)
        assertNotNull(Robolectric.buildService(LiveLocationSharingService::class.java).create().get().coordinator)
    }
}
