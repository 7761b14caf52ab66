/*
 * Exercises a client built over a fixed set of rooms: listing room infos and space children,
 * joining, leaving and declining, timeline updates on send and edit, creating, previewing and
 * joining rooms, and user search with ignored users. client() builds a new client on every call
 * and the helpers look rooms up by id through roomInfo, so one test's changes do not reach
 * another.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RoomsTest {
    private fun client() = runBlocking { ClientBuilder().homeserverUrl("https://example.org").build() }

    /**
     * Runs a new rooms() query each time, so the list reflects joins and leaves made since the
     * last call.
     */
    private fun Client.infos() = runBlocking { rooms().map { it.roomInfo() } }

    /**
     * first throws NoSuchElementException when no room has the id, so a missing room fails the
     * test at the lookup.
     */
    private fun Client.room(id: String) = runBlocking { rooms().first { it.roomInfo().id == id } }

    @Test
    fun roomsComeFromTheDataFile(): Unit = runBlocking {
        val infos = client().infos()
        assertEquals(
            listOf("!general:example.org", "!random:example.org", "!bookclub:example.org", "!garden:example.org", "!roses:example.org", "!herbs:example.org"),
            infos.map { it.id },
        )
        assertEquals(RoomInfo("!bookclub:example.org", "Book club", null, Membership.INVITED, false, inviter = RoomMember("@dave:example.org"), numUnreadMessages = 1u), infos[2])
        assertEquals(RoomInfo("!garden:example.org", "Garden", "#garden:example.org", Membership.JOINED, true, "@ann:example.org"), infos[3])
        val children = client().spaceService().spaceRoomList("!garden:example.org").rooms()
        assertEquals(listOf(SpaceRoom("!roses:example.org", "Roses"), SpaceRoom("!herbs:example.org", "Herbs")), children)
        // A room that is not a space has no child list, and asking for one throws ClientException.
        assertThrows(ClientException::class.java) { runBlocking { client().spaceService().spaceRoomList("!general:example.org") } }
    }

    @Test
    fun acceptingJoinsAndLeavingOrDecliningDrops(): Unit = runBlocking {
        val accepting = client()
        accepting.room("!bookclub:example.org").join()
        assertEquals(Membership.JOINED, accepting.infos().first { it.id == "!bookclub:example.org" }.membership)
        accepting.room("!random:example.org").leave()
        assertTrue(accepting.infos().none { it.id == "!random:example.org" })

        // Each client starts from the data file: this one still has the invite, and declines it.
        val declining = client()
        declining.room("!bookclub:example.org").leave()
        // Declining removes the room outright: six rooms less the declined invite leaves five.
        assertEquals(5, declining.infos().size)
        assertTrue(declining.infos().none { it.id == "!bookclub:example.org" })
    }

    /**
     * Keeps the latest full item list; each update must be a single Reset diff, otherwise single()
     * or the cast throws inside the listener.
     */
    private class Messages : TimelineListener {
        var items = emptyList<EventTimelineItem>()

        override fun onUpdate(diff: List<TimelineDiff>) {
            items = (diff.single() as TimelineDiff.Reset).values
        }
    }

    @Test
    fun sendingAppendsAMessageOfTheSignedInUser(): Unit = runBlocking {
        val client = client()
        val timeline = client.room("!general:example.org").timeline()
        val messages = Messages()
        val subscription = timeline.addListener(messages)
        // Adding the listener delivers the current items at once, before anything is sent.
        assertEquals(listOf(EventTimelineItem("\$1", "@bob:example.org", 1700000000000UL, "Welcome to General!")), messages.items)

        // Before login, send fails; after it, messages carry the signed-in user as sender.
        assertThrows(ClientException::class.java) { runBlocking { timeline.send("hello") } }
        client.login("@ann:example.org", "secret")
        val before = System.currentTimeMillis().toULong()
        timeline.send("hello")
        timeline.send("geo:51.5,-0.1")
        assertEquals(listOf("Welcome to General!", "hello", "geo:51.5,-0.1"), messages.items.map { it.body })
        val sent = messages.items[1]
        assertEquals("@ann:example.org", sent.sender)
        // The timestamp is taken from the clock at send time, so it falls between the readings
        // taken before and after.
        assertTrue(sent.timestamp in before..System.currentTimeMillis().toULong())

        // Destroying the subscription stops updates: the later send leaves the list at three
        // items.
        subscription.destroy()
        timeline.send("unseen")
        assertEquals(3, messages.items.size)
    }

    @Test
    fun anEditReplacesTheBody(): Unit = runBlocking {
        val timeline = client().room("!random:example.org").timeline()
        val messages = Messages()
        timeline.addListener(messages)
        val id = messages.items.single().eventId
        // The edit keeps the id, sender and timestamp and swaps only the body.
        timeline.edit(id, "Lunch at noon?")
        assertEquals(EventTimelineItem(id, "@carol:example.org", 1700000600000UL, "Lunch at noon?"), messages.items.single())
        assertThrows(ClientException::class.java) { runBlocking { timeline.edit("\$unknown", "x") } }
    }

    @Test
    fun createdAndJoinedRoomsAreTheAccountsAndSearchesFindTheUsersNotIgnored(): Unit = runBlocking {
        val client = client()
        client.login("@ann:example.org", "secret")
        val created = client.createRoom(CreateRoomParameters(null, listOf("@carol:example.org", "@erin:example.org")))
        // With no name given, the new room is named from its invitees joined by a comma and a
        // space, and it is appended at the end of the list.
        assertEquals(RoomInfo(created, "@carol:example.org, @erin:example.org", null, Membership.JOINED, false, "@ann:example.org", 2u), client.infos().last())
        assertEquals(RoomPreviewInfo("!cinema:example.org", "Cinema", "#cinema:example.org", Membership.LEFT), client.getRoomPreviewFromRoomId("!cinema:example.org", emptyList()))
        client.joinRoomById("!cinema:example.org")
        assertEquals(Membership.JOINED, client.infos().single { it.id == "!cinema:example.org" }.membership)
        assertThrows(ClientException::class.java) { runBlocking { client.joinRoomById("!nowhere:example.org") } }

        // Search ignores case; a limit of 1 keeps only the first match, and the flag is true while
        // the limit-10 search below finds more.
        assertEquals(SearchUsersResults(listOf(UserProfile("@bob:example.org", "Bob")), true), client.searchUsers("EXAMPLE", 1u))
        client.ignoreUser("@dave:example.org")
        // A newly ignored user is appended after the one already ignored.
        assertEquals(listOf("@mallory:example.org", "@dave:example.org"), client.ignoredUsers())
        // Both ignored users are left out of the results, while the signed-in user still appears.
        assertEquals(listOf("@bob:example.org", "@ann:example.org", "@carol:example.org", "@erin:example.org"), client.searchUsers("example", 10u).results.map { it.userId })
        // Ignoring the inviter also removes the pending invite from the room list.
        assertTrue(client.infos().none { it.id == "!bookclub:example.org" })
    }
}
