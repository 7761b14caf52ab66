/*
 * Drives the room's location screens under Robolectric, from sharing the device's simulated
 * location as a geo URI message to opening such a message on a map. Permissions and location fixes
 * come from the shadows of the application and its LocationManager, so each test sets them before
 * the screen that reads them opens. Helpers read the screen back as its TextViews' texts, find the
 * map view by the style text its first child shows, and take the camera position from the last
 * node reached by following each parent's last child. Touch helpers dispatch synthetic
 * MotionEvents straight to that map view and then idle the screen so the gesture's handlers have
 * run before any assertion.
 */
package io.element.android.features.location.impl

import android.Manifest
import android.app.Instrumentation
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.features.location.impl.common.LocationViews.MAP_STYLE
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.nativeffi.geo.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location screens of the room General, for Ann signed in, reached by clicks (display 320x470 px at density 1). */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * The Robolectric application: its shadow grants and denies permissions and records the
     * activities the app starts, and its display metrics give the point a tap uses.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The room General, opened from the home. */
    private fun openGeneral() = AppScreen().apply { signIn(); click("General") }

    /**
     * Texts in the order views lists them; tests compare whole lists, so one extra or missing text
     * fails an assertion.
     */
    private fun AppScreen.texts() = views.filterIsInstance<TextView>().map { it.text.toString() }

    /** The room's location messages. */
    private fun AppScreen.locations() = texts().filter { "geo:" in it }

    /** Shares the device's location from the room. */
    private fun AppScreen.share() {
        // The share button is shown only once a location is known (an unknown location shows a
        // notice instead), so callers simulate a location first.
        click("Location")
        click("Share my location")
    }

    /** The map's view: the one that shows the map's style. */
    private val AppScreen.map get() = views.first { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text == MAP_STYLE }

    /** The camera of the map of the location screen shown. */
    private val AppScreen.camera
        get() = generateSequence<Node>(activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.last()
            .let { (it as? ShareLocationNode)?.cameraState ?: (it as ShowLocationNode).cameraState }.positionState.value

    /**
     * Coordinates go to the map view's own dispatchTouchEvent, so they are read in that view's
     * coordinate space.
     */
    private fun AppScreen.tapMapCentre() {
        // Half the display's size, e.g. 160 by 235 for a 320x470 display.
        val (x, y) = app.resources.displayMetrics.run { widthPixels / 2f to heightPixels / 2f }
        // DOWN at time 0 and UP at time 10 ms on the same point read as a tap, not a drag or long
        // press.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        // Lets the tap's handlers run before the caller reads what they started.
        idle()
    }

    /** Two fingers that go down this far apart and lift that far apart. */
    private fun AppScreen.pinch(from: Float, to: Float) {
        // The first finger stays at 10,10 throughout; only the second finger's distance from it
        // changes, and that change in span is what zooms.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The pointer index 1, shifted into the action's index bits, marks the second pointer as
        // the one going down.
        map.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from))
        map.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to))
        // Lifting the last finger ends the gesture before the screen idles.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
    }

    /**
     * Pointers 0 and 1 sit on y 10 at x 10 and 10 + span, e.g. span 1e8 puts the second one near x
     * 1e8.
     */
    private fun twoFingers(action: Int, span: Float): MotionEvent {
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coordinates = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + it * span; y = 10f } }
        // Two pointers, no meta or button state, x and y precision 1, and zero device, edge flags,
        // source and flags.
        return MotionEvent.obtain(0, 0, action, 2, properties, coordinates, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /**
     * Robolectric's shadow decides the permission checks, so a grant or denial takes effect on the
     * next check the app makes.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** The device's location becomes [lat], [lon] (accurate to [accuracy] meters). */
    private fun locate(lat: Double, lon: Double, accuracy: Float) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; this.accuracy = accuracy; time = System.currentTimeMillis() },
    )

    /** What the app last asked another app to show: its action and data. */
    private fun started() = shadowOf(app).nextStartedActivity.run { action to dataString }

    /** What the share screen offers under its location: sharing it live (LiveLocationTest). */
    private val liveShares = listOf("Share live for 15 minutes", "Share live for 1 hour", "Share live for 8 hours")

    /**
     * The permission view's texts, in screen order: title, explanation, settings button and cancel
     * button.
     */
    private val permissionView = listOf("Location", "Allow access to your location in the app's settings to share it and see it on the map.", "Open settings", "Cancel")

    @Test
    fun withoutThePermissionBothScreensShowThePermissionViewWithItTheMap() {
        // Granting and locating first lets share() send a message, which gives the show screen a
        // "geo:" text to open once the permission is taken away.
        grantLocation()
        locate(48.85, 2.35, 10f)
        val screen = openGeneral().apply { share() }
        // The room's texts before either opening, so Cancel can be checked to return to exactly
        // this room.
        val room = screen.texts()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Both entry points hit the same view: the share screen through Location and the show
        // screen through a geo message.
        for (opening in listOf("Location", "geo:")) {
            screen.click(opening)
            assertEquals(permissionView, screen.texts())
            screen.click("Open settings")
            // Open settings starts the system's app-details screen for the app's own package URI.
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.epochat.app", started())
            screen.click("Cancel")
            assertEquals(room, screen.texts())
        }
        // With the permission back, both screens show the map in place of the permission view.
        grantLocation()
        screen.click("Location")
        assertEquals(listOf(MAP_STYLE, "Share my location") + liveShares, screen.texts())
        screen.back()
        screen.click("geo:")
        assertEquals(listOf(MAP_STYLE, "@bob:example.org: geo:48.8584,2.2945;u=12.0"), screen.texts())
    }

    @Test
    fun aPermissionGrantedInTheSettingsShowsTheMapOnReturnAndTheShareSendsTheLocation() {
        grantLocation()
        locate(48.85, 2.35, 10f)
        // The location is already known, but the denial means the share screen opens on the
        // permission view.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = openGeneral()
        screen.click("Location")
        screen.click("Open settings")
        // Pausing, granting and resuming the activity stands for a return from the settings
        // screen; the assertion below shows the map appears without reopening the screen.
        Instrumentation().run { callActivityOnPause(screen.activity); grantLocation(); callActivityOnResume(screen.activity) }
        screen.idle()
        assertEquals(listOf(MAP_STYLE, "Share my location") + liveShares, screen.texts())
        screen.click("Share my location")
        // The message carries latitude, longitude and the fix's accuracy as u, e.g. 48.85, 2.35
        // and 10 meters give geo:48.85,2.35;u=10.0.
        assertEquals(listOf("@ann:example.org: geo:48.85,2.35;u=10.0"), screen.locations())
    }

    @Test
    fun aTextThatStartsWithGeoButNamesNoLocationStaysAPlainMessageThatAClickLeavesAlone() {
        val screen = openGeneral()
        val editor = screen.views.filterIsInstance<MarkdownEditText>().single()
        // Both texts start with "geo:" but name no coordinates.
        for (text in listOf("geo:Paris", "geo:")) {
            editor.setText(text)
            screen.click("Send")
        }
        // Each geo text is clicked directly; a click that opened a map would leave the room.
        screen.views.filterIsInstance<TextView>().filter { "geo:" in it.text }.forEach { it.performClick() }
        screen.idle()
        // Sending one more message after the clicks shows the room screen is still the one in
        // front.
        editor.setText("Still here")
        screen.click("Send")
        assertEquals(listOf("@ann:example.org: geo:Paris", "@ann:example.org: geo:", "@ann:example.org: Still here"), screen.texts().filter { "@ann" in it })
        // Neither geo text is clickable.
        assertEquals(listOf(false, false), screen.views.filter { "geo:" in ((it as? TextView)?.text ?: "") }.map { it.isClickable })
    }

    @Test
    fun sharingTwoLocationsSendsTwoGeoUriMessagesAndOpeningOneShowsTheMapCentredOnIt() {
        grantLocation()
        val screen = openGeneral()
        screen.click("Location")
        // With the permission but no location yet, the share screen shows a notice and no share
        // button.
        assertEquals(listOf("Your location is not known yet.") + liveShares, screen.texts())
        screen.back()
        locate(48.85, 2.35, 10f)
        // Each share sends the location known at that moment, with that fix's own accuracy.
        screen.share()
        locate(51.5, -0.12, 5f)
        screen.share()
        assertEquals(listOf("@ann:example.org: geo:48.85,2.35;u=10.0", "@ann:example.org: geo:51.5,-0.12;u=5.0"), screen.locations())
        screen.click("geo:51.5")
        // The show screen's camera is centred on the opened message's coordinates, not on the
        // device's location.
        assertEquals(LatLng(51.5, -0.12), screen.camera.target)
    }

    @Test
    fun aLocationFoundWhileTheShareScreenShowsAppearsOnIt() {
        grantLocation()
        val screen = openGeneral()
        screen.click("Location")
        // The fix arrives after the share screen opened, so the screen must react to later
        // location updates.
        locate(48.85, 2.35, 10f)
        // Delivers the simulated fix to the app before the assertions.
        screen.idle()
        assertEquals(listOf(MAP_STYLE, "Share my location") + liveShares, screen.texts())
        // The camera moves to the new location.
        assertEquals(LatLng(48.85, 2.35), screen.camera.target)
    }

    @Test
    fun aTapOnTheMarkerReachesItsLayersHandlerAndZoomingPastTheMapsBoundsStaysWithinThem() {
        grantLocation()
        locate(48.85, 2.35, 10f)
        // Shares the location, then opens the sent message on the show screen.
        val screen = openGeneral().apply { share(); click("geo:") }
        screen.tapMapCentre()
        // The tap on the marker starts a VIEW intent with the message's geo URI.
        assertEquals("android.intent.action.VIEW" to "geo:48.85,2.35;u=10.0", started())
        // Spreading the fingers from 10 to 1e8 pixels zooms far past the map's bounds; the zoom
        // stops at 20.
        screen.pinch(10f, 1e8f)
        assertEquals(20.0, screen.camera.zoom, 1e-9)
        // Pinching back the same way stops at zoom 0.
        screen.pinch(1e8f, 10f)
        assertEquals(0.0, screen.camera.zoom, 1e-9)
    }
}
