/*
 * Runs callbacks of the app's flow nodes through MapInputPan1 under Robolectric and checks where
 * each one navigates. Poll, room details and root flows push a target on their back stack, the
 * folder viewer pushes folders and files and goes back for the parent, and the media gallery opens
 * a viewer overlay whose mode depends on the media kind. The logged-in flow opens rooms through
 * its Callback plugin, and a call from room details starts the call activity, which Robolectric
 * records on its application.
 */
package org.maplibre.compose.map

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.LoggedInFlowNodeResolve2
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeResolveCallback4
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryFlowNodeResolveCallback1
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveCallback3
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.viewfolder.impl.model.Item
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeCreateViewFolderNodeCallback1
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNodeResolveCallback1
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import org.junit.Assert.assertEquals
import io.element.android.services.analytics.noop.NoopAnalyticsService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapInputPan1Test {
    /**
     * Wraps the receiver in a MapInputPan1 naming its callback method and calls it with p1; the
     * last constructor argument differs per receiver type, and each test passes the one paired
     * with its callback class. receiver must be non-null, as its class is read.
     */
    private fun invoke(classId: Int, receiver: Any?, p1: Any?): Any? =
        MapInputPan1(1, receiver, receiver!!.javaClass, "callback", "callback(Ljava/lang/Object;)V", 0, classId).invoke(p1)

    /**
     * Lists the nav targets of the back stack's screen elements; after pushes this is the top
     * target alone, as the checks below show.
     */
    private val BackStack.shown get() = screenElements.map { it.key.navTarget }

    @Test
    fun callbacksPushTheirTargetsOnTheFlowsBackStack() {
        // Flow nodes are built with an empty plugin list where no callback is needed.
        val polls = PollHistoryFlowNode(BuildContext(), emptyList())
        invoke(1, PollHistoryFlowNodeResolveCallback1(polls), EventId("\$poll"))
        assertEquals(listOf(PollHistoryFlowNode.NavTarget.EditPoll(EventId("\$poll"))), polls.backstack.shown)

        val details = RoomDetailsFlowNode(BuildContext(), emptyList())
        invoke(12, RoomDetailsFlowNodeResolveCallback3(details), UserId("@bob:x"))
        assertEquals(listOf(RoomDetailsFlowNode.NavTarget.VerifyUser(UserId("@bob:x"))), details.backstack.shown)

        // The account chosen for a root target: its logged-in flow comes in, launched in the root's lifecycle scope.
        val root = RootFlowNode(BuildContext(), emptyList())
        invoke(14, RootFlowNodeResolveCallback4(root, RootFlowNode.NavTarget.SplashScreen), UserId("@me:x"))
        assertEquals(listOf(RootFlowNode.NavTarget.LoggedInFlow(UserId("@me:x"), RootFlowNode.NavTarget.SplashScreen)), root.backstack.shown)
    }

    @Test
    fun viewFolderParentGoesBackWhileFoldersAndFilesPush() {
        val flow = ViewFolderFlowNode(BuildContext(), emptyList())
        val callback = ViewFolderFlowNodeCreateViewFolderNodeCallback1(flow)
        // Opening a folder and then a file pushes both, but only the file is on screen; the parent
        // item then pops back to the folder.
        invoke(13, callback, Item.Folder("/logs"))
        invoke(13, callback, Item.File("/logs/a.txt", "a.txt"))
        assertEquals(listOf(ViewFolderFlowNode.NavTarget.File("/logs/a.txt", "a.txt")), flow.backstack.shown)
        invoke(13, callback, Item.Parent)
        assertEquals(listOf(ViewFolderFlowNode.NavTarget.Folder("/logs")), flow.backstack.shown)
    }

    @Test
    fun galleryShowsImagesAndVideosApartFromFilesAndAudios() {
        val gallery = MediaGalleryFlowNode(BuildContext(), emptyList())
        val callback = MediaGalleryFlowNodeResolveCallback1(gallery)
        // Only the first and last MediaInfo fields are set; all the others are null.
        val info = MediaInfo("a", null, null, null, null, null, null, null, null, null, null, null, null, "\$e")
        val source = MediaSource("mxc://a")
        val thumb = MediaSource("mxc://t")

        // An image opens the viewer over images and videos and carries its thumbnail source and
        // extra string.
        invoke(16, callback, MediaItem.Image(EventId("\$e"), info, source, thumb, "hash"))
        val image = MediaGalleryFlowNode.NavTarget.MediaViewer(
            MediaViewerMode.TimelineImagesAndVideos(Timeline.Mode.Media), EventId("\$e"), info, source, thumb, "hash",
        )
        assertEquals(listOf(image), gallery.overlay.screenElements.map { it.key.navTarget })

        // A voice message opens the viewer over files and audios with no thumbnail or extra
        // string, and the overlay shows only this newest target.
        invoke(16, callback, MediaItem.Voice(EventId("\$e"), info, source))
        val voice = MediaGalleryFlowNode.NavTarget.MediaViewer(
            MediaViewerMode.TimelineFilesAndAudios(Timeline.Mode.Media), EventId("\$e"), info, source, null, null,
        )
        assertEquals(listOf(voice), gallery.overlay.screenElements.map { it.key.navTarget })
    }

    @Test
    fun roomsPickedInTheDirectoryOrWhenAFlowIsDoneOpenThroughTheLoggedInFlow() {
        val opened = mutableListOf<String>()
        // Records the room ids that the logged-in flow hands to its callback.
        val callback = object : LoggedInFlowNode.Callback {
            override fun navigateToRoom(roomId: String, serverNames: List<*>) {
                opened += roomId
            }
        }
        val loggedIn = LoggedInFlowNode(BuildContext(), listOf(callback))
        invoke(10, LoggedInFlowNodeResolve2(loggedIn), RoomDescription(RoomId("!dir:x")))
        invoke(11, LoggedInFlowNodeResolve3(loggedIn), listOf(RoomId("!one:x")))
        // A list with one room opens it, a list with two opens nothing, so only two ids are
        // recorded.
        invoke(11, LoggedInFlowNodeResolve3(loggedIn), listOf(RoomId("!a:x"), RoomId("!b:x")))
        assertEquals(listOf("!dir:x", "!one:x"), opened)
    }

    @Test
    fun aCallFromRoomDetailsOpensTheCallScreenVoiceOnlyForAnAudioIntent() {
        val app = RuntimeEnvironment.getApplication()
        // The room's own user and room ids end up in the CallData of the started activity.
        val room = JoinedRustRoom(RustBaseRoom(UserId("@me:x"), RoomId("!r:x")))
        // The call entry point gets the Robolectric application, whose started activities the
        // shadow records.
        val details = RoomDetailsFlowNode(BuildContext(), emptyList(), DefaultElementCallEntryPoint(app), room, NoopAnalyticsService())
        val callback = RoomDetailsFlowNodeResolveRoomDetailsCallback1(details)
        for ((intent, audioOnly) in listOf(CallIntent.AUDIO to true, CallIntent.VIDEO to false)) {
            invoke(8, callback, intent)
            // nextStartedActivity takes the oldest unread start, so each pass of the loop reads
            // the one its own invoke caused.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ElementCallActivity::class.java.name, started.component!!.className)
            // An audio intent gives a voice-only call and a video intent a call with video.
            assertEquals(CallData(UserId("@me:x"), RoomId("!r:x"), audioOnly), started.getSerializableExtra("callData"))
        }
    }
}
