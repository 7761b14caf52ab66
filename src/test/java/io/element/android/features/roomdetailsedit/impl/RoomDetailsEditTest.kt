/*
 * Edits General's name and topic in its details editor and checks that saving shows the new values
 * in the details and, after going back, on the room screen's button.
 */
package io.element.android.features.roomdetailsedit.impl

import io.element.android.x.AppScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** General's details editor, reached by Edit in its details. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailsEditTest {
    @Test
    fun savingANewNameAndTopicShowsThemInTheDetailsAndOnTheRoomScreen() {
        val screen = AppScreen().apply {
            signIn()
            click("General")
            click("General")
            click("Edit")
        }
        // The editor opens with the room's current name already in its name field.
        assertTrue(screen.text().contains("EditText \"General\""))
        screen.type("Room name", "General chat")
        screen.type("Topic", "All things")
        screen.click("Save")
        val details = screen.text()
        assertTrue(details, "\"General chat\"" in details && "\"All things\"" in details && "\"Edit\"" in details)
        screen.back()
        assertTrue(screen.text().contains("Button \"General chat\""))
    }
}
