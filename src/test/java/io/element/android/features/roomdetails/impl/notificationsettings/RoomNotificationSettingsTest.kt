/*
 * Checks General's notification settings screen through the UI: which check boxes are shown, which
 * are checked, and whether a custom mode and the return to the default both last after the screen
 * is left and reopened. boxes() reads every CheckBox in screen.views into a map from label to
 * checked state, so each assertion compares the whole set of boxes shown.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import android.widget.CheckBox
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** General's notification settings, reached by Notifications in its details. */
@RunWith(RobolectricTestRunner::class)
class RoomNotificationSettingsTest {
    private val screen = AppScreen().apply {
        signIn()
        click("General")
        click("General")
        click("Notifications")
    }


    /** The check boxes shown, with whether each is checked. */
    private fun boxes() = screen.views.filterIsInstance<CheckBox>().associate { it.text.toString() to it.isChecked }

    @Test
    fun theRoomLeavesTheDefaultForAModeOfItsOwnAndComesBackToIt() {
        assertEquals(mapOf("Match default setting" to true), boxes())
        // While on the default, the screen names the default mode, and that mode becomes the
        // checked one once the default is unchecked.
        assertTrue(screen.text().contains("\"Mentions and keywords only\""))
        screen.click("Match default setting")
        assertEquals(mapOf("All messages" to false, "Mentions and keywords only" to true, "Mute" to false), boxes())
        screen.click("Mute")
        assertEquals(mapOf("All messages" to false, "Mentions and keywords only" to false, "Mute" to true), boxes())
        // Going back and reopening shows that Mute was kept and not only displayed.
        screen.back()
        screen.click("Notifications")
        assertEquals(true, boxes()["Mute"])
        screen.click("Remove custom setting")
        assertEquals(mapOf("Match default setting" to true), boxes())
        // This leaves through the control labelled back, not the system back used above, and the
        // reopened screen shows the default again.
        screen.click("back")
        screen.click("Notifications")
        assertEquals(mapOf("Match default setting" to true), boxes())
    }
}
