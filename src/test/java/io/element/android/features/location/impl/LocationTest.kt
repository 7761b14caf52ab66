package io.element.android.features.location.impl

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.location.impl.common.LocationViews.MAP_STYLE
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.x.ElementXApplication
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.nativeffi.geo.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/** The location screens of the room General, for Ann signed in (display 320x470 px at density 1). */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    private val roomGraph = runBlocking {
        val client = ClientBuilder().homeserverUrl("https://example.org").build().apply { login("@ann:example.org", "secret") }
        val room = client.rooms().first { it.roomInfo().id == "!general:example.org" }
        val session = app.appGraph.getSessionGraphFactory().create(RustMatrixClient(UserId("@ann:example.org"), CoroutineScope(Dispatchers.Unconfined), client))
        DefaultRoomGraphFactory(session).create(JoinedRustRoom(RustBaseRoom(UserId("@ann:example.org"), RoomId("!general:example.org")), room))
    }

    // How each screen is reached: its node, built by the room graph's node factory, shown in a ComposeView.
    private fun open(node: KClass<out Node>, vararg plugins: Plugin) =
        Screen((roomGraph.nodeFactories().getValue(node) as AssistedNodeFactory<*>).create(BuildContext(), plugins.toList()))

    private fun openRoom() = open(MessagesFlowNode::class, roomGraph)

    private fun openShareLocation() = open(ShareLocationNode::class)

    private fun openShowLocation(message: String) = open(ShowLocationNode::class, ShowLocationNode.Inputs(message.substringAfter(": ")))

    /** A screen under [root], shown in a ComposeView. */
    private inner class Screen(val root: Node) {
        val view = ComposeView(app).apply { setContent { composer, _ -> this@Screen.root.View(Modifier, composer, 0) } }.also { idle() }

        private fun views(from: View = view): List<View> = listOf(from) + ((from as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

        fun click(text: String) {
            views().filterIsInstance<Button>().first { it.text == text }.performClick()
            idle()
        }

        /** The map's view: the one that shows the map's style. */
        private val map get() = views().first { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == MAP_STYLE }

        /** The camera of the location screen's map. */
        val camera get() = nodes(root).firstNotNullOf { (it as? ShareLocationNode)?.cameraState ?: (it as? ShowLocationNode)?.cameraState }.positionState.value

        private fun nodes(node: Node): List<Node> = listOf(node) + ((node as? ParentNode<*>)?.children.orEmpty().flatMap { nodes(it) })

        fun tapMapCentre() {
            val (x, y) = app.resources.displayMetrics.run { widthPixels / 2f to heightPixels / 2f }
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }

        /** Two fingers that go down this far apart and lift that far apart. */
        fun pinch(from: Float, to: Float) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            map.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from))
            map.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to))
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
            idle()
        }

        private fun twoFingers(action: Int, span: Float): MotionEvent {
            val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
            val coordinates = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + it * span; y = 10f } }
            return MotionEvent.obtain(0, 0, action, 2, properties, coordinates, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** The device's location becomes [lat], [lon] (accurate to [accuracy] meters). */
    private fun locate(lat: Double, lon: Double, accuracy: Float) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; this.accuracy = accuracy; time = System.currentTimeMillis() },
    )

    /** What the app last asked another app to show: its action and data. */
    private fun started() = shadowOf(app).nextStartedActivity.run { action to dataString }

    private val permissionView = listOf("Location", "Allow access to your location in the app's settings to share it and see it on the map.", "Open settings", "Cancel")

    @Test
    fun withoutThePermissionBothScreensShowThePermissionViewWithItTheMap() {
        for (screen in listOf(openShareLocation(), openShowLocation("@ann:example.org: geo:48.85,2.35;u=10.0"))) {
            assertEquals(permissionView, screen.texts())
            screen.click("Open settings")
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.epochat.app", started())
        }
        grantLocation()
        assertEquals(listOf("Your location is not known yet."), openShareLocation().texts())
        locate(48.85, 2.35, 10f)
        assertEquals(listOf(MAP_STYLE, "Share my location"), openShareLocation().texts())
        assertEquals(listOf(MAP_STYLE), openShowLocation("@ann:example.org: geo:48.85,2.35;u=10.0").texts())
    }

    @Test
    fun sharingTwoLocationsSendsTwoGeoUriMessagesAndOpeningOneShowsTheMapCentredOnIt() {
        grantLocation()
        locate(48.85, 2.35, 10f)
        openShareLocation().click("Share my location")
        locate(51.5, -0.12, 5f)
        openShareLocation().click("Share my location")
        val messages = openRoom().texts().filter { "geo:" in it }
        assertEquals(listOf("@ann:example.org: geo:48.85,2.35;u=10.0", "@ann:example.org: geo:51.5,-0.12;u=5.0"), messages)
        assertEquals(LatLng(51.5, -0.12), openShowLocation(messages[1]).camera.target)
    }

    @Test
    fun aTapOnTheMarkerReachesItsLayersHandlerAndZoomingPastTheMapsBoundsStaysWithinThem() {
        grantLocation()
        val screen = openShowLocation("@ann:example.org: geo:48.85,2.35;u=10.0")
        screen.tapMapCentre()
        assertEquals("android.intent.action.VIEW" to "geo:48.85,2.35;u=10.0", started())
        screen.pinch(10f, 1e8f)
        assertEquals(20.0, screen.camera.zoom, 1e-9)
        screen.pinch(1e8f, 10f)
        assertEquals(0.0, screen.camera.zoom, 1e-9)
    }
}
