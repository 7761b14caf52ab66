/*
 * Reports the room Random from its details, opened via the room list and then the room's name. A
 * plain report returns to the details, which show three people. A report with Leave room checked
 * also leaves the room, ending on the home where Random is gone.
 */
package io.element.android.features.reportroom.impl

import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reporting Random, from Report room in its details. */
@RunWith(RobolectricTestRunner::class)
class ReportRoomTest {
    /**
     * Built per test instance, so each test starts on a fresh Report room screen.
     */
    private val screen = AppScreen().apply {
        signIn()
        click("Random")
        click("Random")
        click("Report room")
    }

    @Test
    fun aReportGoesBackToTheDetailsAndAReportThatLeavesClosesTheRoom() {
        assertTrue(screen.text().contains("\"Report room\""))
        screen.type("Reason", "Spam")
        screen.click("Report")
        // Returns to the room details, which list three people.
        assertTrue(screen.text().contains("\"People (3)\""))
        screen.click("Report room")
        // Checking Leave room makes the report also leave, so the home no longer lists Random.
        screen.click("Leave room")
        screen.click("Report")
        assertFalse(screen.text().contains("Random"))
        assertTrue(screen.text().contains("Button \"General General call\""))
    }
}
