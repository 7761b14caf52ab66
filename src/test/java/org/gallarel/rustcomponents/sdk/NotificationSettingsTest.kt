/*
 * Exercises the notification settings of a client built with only a server name: the default mode
 * chosen by two boolean flags, per-room modes, unmuting, restoring defaults and two account-wide
 * toggles. With the first flag true, a false second flag gives mentions and keywords only and a
 * true one all messages. Each test builds its own client, so changes do not leak between them.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.ALL_MESSAGES
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.MUTE

class NotificationSettingsTest {
    private val room = "!room:example.org"

    @Test
    fun roomModesDefaultsAndUnmute(): Unit = runBlocking {
        val settings = ClientBuilder().serverName("example.org").build().getNotificationSettings()
        assertEquals(MENTIONS_AND_KEYWORDS_ONLY, settings.getDefaultRoomNotificationMode(true, false))
        assertEquals(ALL_MESSAGES, settings.getDefaultRoomNotificationMode(true, true))
        // The boolean in RoomNotificationSettings is true while the room follows the default mode
        // and false once it has a rule of its own, as the checks after muting and after unmuting
        // show.
        assertEquals(RoomNotificationSettings(MENTIONS_AND_KEYWORDS_ONLY, true), settings.getRoomNotificationSettings(room, true, false))

        settings.setRoomNotificationMode(room, MUTE)
        assertEquals(RoomNotificationSettings(MUTE, false), settings.getRoomNotificationSettings(room, true, false))
        assertEquals(listOf(room), settings.getRoomsWithUserDefinedRules())
        // Unmuting where the default does not mute removes the room's rule, so the room falls back
        // to the default and drops out of the user-defined list.
        settings.unmuteRoom(room, true, false)
        assertEquals(RoomNotificationSettings(MENTIONS_AND_KEYWORDS_ONLY, true), settings.getRoomNotificationSettings(room, true, false))
        assertEquals(emptyList<String>(), settings.getRoomsWithUserDefinedRules())

        // Where the default mode mutes the room, unmuting gives it a rule of all messages.
        settings.setDefaultRoomNotificationMode(true, false, MUTE)
        settings.unmuteRoom(room, true, false)
        assertEquals(RoomNotificationSettings(ALL_MESSAGES, false), settings.getRoomNotificationSettings(room, true, false))
        // Restoring removes the all-messages rule, so the room follows the muting default again
        // and is flagged as default.
        settings.restoreDefaultRoomNotificationMode(room)
        assertEquals(RoomNotificationSettings(MUTE, true), settings.getRoomNotificationSettings(room, true, false))
    }

    @Test
    fun mentionAndInviteFlags(): Unit = runBlocking {
        val settings = ClientBuilder().serverName("example.org").build().getNotificationSettings()
        assertTrue(settings.isRoomMentionEnabled())
        assertTrue(settings.isInviteForMeEnabled())
        settings.setRoomMentionEnabled(false)
        settings.setInviteForMeEnabled(false)
        assertFalse(settings.isRoomMentionEnabled())
        assertFalse(settings.isInviteForMeEnabled())
    }
}
