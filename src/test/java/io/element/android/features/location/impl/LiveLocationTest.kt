/*
 * Exercises live location sharing from a room. `shareLive` signs in, starts a share for a chosen
 * duration, and builds LiveLocationSharingService from the intent the app started. `locate` feeds
 * positions through the shadow LocationManager. Each fix shows as a geo URI in the timeline and on
 * the show-location screen, which lists each share with its latest position. The share ends when
 * its duration runs out, from that screen's stop button, or from the foreground notification's
 * Stop action; each way stops the service and removes its notification.
 */
package io.element.android.features.location.impl

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import io.element.android.features.location.impl.common.LocationViews.MAP_STYLE
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ann shares her location live, with the location permission, from a room's Location screen. */
@RunWith(RobolectricTestRunner::class)
class LiveLocationTest {
    /**
     * Fine location is granted when the test object is built, before any screen asks for it.
     */
    private val app = RuntimeEnvironment.getApplication().also { shadowOf(it).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) }

    /** Signs in, opens [room] and shares live for [duration]; the service that the app then starts, as the system starts it. */
    private fun AppScreen.shareLive(room: String, duration: String = "15 minutes"): LiveLocationSharingService {
        signIn()
        click(room)
        click("Location")
        click("Share live for $duration")
        val intent = shadowOf(app).nextStartedService
        // Robolectric does not run started services, so the service is built from the captured
        // intent and its start command is delivered here.
        return Robolectric.buildService(LiveLocationSharingService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** The device's location becomes [lat], [lon] (accurate to [accuracy] meters). */
    private fun AppScreen.locate(lat: Double, lon: Double, accuracy: Float) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; this.accuracy = accuracy; time = System.currentTimeMillis() },
        )
        // Idling lets the location update reach the app, and the screen refresh, before the caller
        // reads texts.
        idle()
    }

    /**
     * Texts of the TextViews in view order, so `last` with a filter picks the latest matching one.
     */
    private fun AppScreen.texts() = views.filterIsInstance<TextView>().map { it.text.toString() }

    /** The titles of the app's notifications shown. */
    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    @Test
    fun sharingLiveInGeneralSendsTheFixesUntilTheDurationIsOver() {
        val screen = AppScreen()
        val service = screen.shareLive("General")
        assertEquals(listOf("Sharing your live location"), notifications())
        // Before any fix, the timeline shows the share's start as Live location.
        assertEquals("@ann:example.org: Live location", screen.texts().last { "@ann" in it })
        screen.locate(48.85, 2.35, 10f)
        // Each fix appears with its coordinates and accuracy in the same geo URI form as
        // Location.toGeoUri.
        assertEquals("@ann:example.org: geo:48.85,2.35;u=10.0", screen.texts().last { "@ann" in it })
        screen.locate(48.86, 2.36, 5f)
        assertEquals("@ann:example.org: geo:48.86,2.36;u=5.0", screen.texts().last { "@ann" in it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        // After 14 of the 15 minutes the service still runs; one more minute reaches the duration,
        // and it stops itself.
        assertTrue(!shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(emptyList<String>(), notifications())
        screen.click("geo:48.86")
        // Clicking the last fix opens the show-location screen; Ann's share has ended, so only
        // Bob's is listed and no stop button shows.
        assertEquals(listOf(MAP_STYLE, "@bob:example.org: geo:48.8584,2.2945;u=12.0"), screen.texts())
    }

    @Test
    fun stoppingTheOwnShareFromShowLocationInRosesEndsItAndTheNotification() {
        val screen = AppScreen()
        val service = screen.shareLive("Roses", "1 hour")
        screen.locate(51.5, -0.12, 5f)
        screen.click("geo:51.5")
        // Ann's own share is listed after Carol's, followed by a stop button.
        assertEquals(
            listOf(MAP_STYLE, "@carol:example.org: geo:51.5014,-0.1419;u=8.0", "@ann:example.org: geo:51.5,-0.12;u=5.0", "Stop sharing live"),
            screen.texts(),
        )
        screen.click("Stop sharing live")
        assertEquals(listOf(MAP_STYLE, "@carol:example.org: geo:51.5014,-0.1419;u=8.0"), screen.texts())
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(emptyList<String>(), notifications())
        screen.locate(51.6, -0.13, 5f)
        screen.back()
        // The fix made after stopping is not sent: back in the timeline, Ann's last entry is still
        // the 51.5 fix.
        assertEquals("@ann:example.org: geo:51.5,-0.12;u=5.0", screen.texts().last { "@ann" in it })
    }

    @Test
    fun showLocationListsTheSharesWithTheirLastPositionsAsTheyCome() {
        val screen = AppScreen()
        screen.shareLive("General", "8 hours")
        screen.locate(48.85, 2.35, 10f)
        screen.click("geo:48.85")
        screen.locate(48.87, 2.33, 7f)
        // A fix made while the screen is open updates Ann's entry in place.
        assertEquals(
            listOf(MAP_STYLE, "@bob:example.org: geo:48.8584,2.2945;u=12.0", "@ann:example.org: geo:48.87,2.33;u=7.0", "Stop sharing live"),
            screen.texts(),
        )
    }

    @Test
    fun theNotificationsStopEndsTheShareAndTheServiceAndTheShareScreenOffersItAgain() {
        val screen = AppScreen()
        val service = screen.shareLive("General")
        screen.click("Location")
        // While the share runs but no fix is known yet, the Location screen offers no share
        // buttons.
        assertEquals(listOf("Your location is not known yet."), screen.texts())
        screen.back()
        val stop = shadowOf(service).lastForegroundNotification.actions.single { it.title == "Stop" }.actionIntent
        // Takes the Stop action from the foreground notification and delivers its intent straight
        // to the service as a second start command.
        service.onStartCommand(shadowOf(stop).savedIntent, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(emptyList<String>(), notifications())
        screen.click("Location")
        // Once the share has ended, the buttons for each duration are offered again.
        assertEquals(listOf("Your location is not known yet.", "Share live for 15 minutes", "Share live for 1 hour", "Share live for 8 hours"), screen.texts())
    }
}
