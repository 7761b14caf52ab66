/*
 * Checks that a room's file messages show with their sizes and types, that the room's gallery
 * splits them into media and files, and that the viewer shows each one. One test walks the app
 * screen: it opens the gallery, then opens and closes each file in turn. The other test builds a
 * media viewer node on its own, for a file whose URL the server has no media for. It renders the
 * node in a view and waits until the loading text goes, then reads the error.
 */
package io.element.android.libraries.mediaviewer.impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.x.AppScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The file messages that Carol sent to Herbs, on its room screen and in the media gallery of its details; and the viewer of a
 * file that the server lacks.
 */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryTest {
    /**
     * Made on first use and shared by the test's steps. Signing in and opening the room both
     * happen here, so the first assertion already sees the room screen.
     */
    private val screen by lazy {
        AppScreen().apply {
            signIn()
            click("Herbs")
        }
    }

    /**
     * Each line need only appear somewhere in the screen text, so order is not checked. The whole
     * text is the failure message, so a miss shows what was on screen.
     */
    private fun assertShows(vararg lines: String) = screen.text().let { text -> lines.forEach { assertTrue(text, it in text) } }

    /** Opens [file] from the gallery, checks what the viewer shows, and closes the viewer. */
    private fun view(file: String, vararg shown: String) {
        screen.click(file)
        assertShows(*shown)
        screen.click("back")
        // Checks that the gallery is back with the file's button, so the next view call starts
        // from the gallery again.
        assertShows("Button \"$file\"")
    }

    @Test
    fun theRoomShowsItsFilesTheGallerySplitsMediaFromFilesAndTheViewerShowsEachByItsType() {
        // The room screen lists each file message with its size in bytes and its MIME type, for
        // example 74 bytes and image/png for the picture.
        assertShows("\"@carol:example.org: photo.png\"", "TextView \"74 bytes\"", "TextView \"image/png\"", "TextView \"40 bytes\"", "TextView \"text/plain\"")
        screen.click("Herbs")
        screen.click("Media and files")
        // The gallery puts the video and the picture under Media and the archive, audio, PDF and
        // text file under Files. assertShows only checks that each button is present, not where it
        // sits.
        assertShows("\"Media\"", "Button \"clip.mp4\"", "Button \"photo.png\"", "\"Files\"", "Button \"recipes.zip\"", "Button \"song.mp3\"", "Button \"menu.pdf\"", "Button \"notes.txt\"")
        // For the picture, the viewer shows this string as text.
        view("photo.png", "TextView \"LEHV6nWB2yk8pyo0adR*.7kCMdnj\"")
        view("clip.mp4", "TextView \"clip.mp4\"")
        // A text file's viewer shows its content line by line, while the other non-image files
        // show only their names.
        view("notes.txt", "TextView \"Lunch on Friday at noon.\"", "TextView \"Bring a salad.\"")
        view("menu.pdf", "TextView \"menu.pdf\"")
        view("song.mp3", "TextView \"song.mp3\"")
        view("recipes.zip", "TextView \"recipes.zip\"")
        // Leaving the gallery returns to the room details, where the button that opened it shows
        // again.
        screen.back()
        assertShows("Button \"Media and files\"")
    }

    @Test
    fun aFileThatTheServerLacksShowsWhyItDidNotLoad() {
        // The client needs only a server name and a session user here, because the viewer's one
        // remote step is the media loader's fetch.
        val client = RustMatrixClient(UserId("@ann:example.org"), CoroutineScope(Dispatchers.Unconfined), runBlocking { ClientBuilder().serverName("example.org").build() })
        val info = MediaInfo("gone.pdf", null, null, "application/pdf", null, null, null, null, null, null, null, null, null, "\$e")
        val target = MediaGalleryFlowNode.NavTarget.MediaViewer(
            MediaViewerMode.TimelineFilesAndAudios(Timeline.Mode.Media), EventId("\$e"), info, MediaSource("mxc://example.org/gone.pdf"), null, null,
        )
        // The viewer node gets one input, the gallery's viewer target, and its factory is wired
        // with the loader built on that client.
        val node = MediaViewerNode(BuildContext(), listOf(MediaViewerNode.Inputs(target)),
            MediaViewerNode.MetroFactory(MediaViewerPresenter.Factory.Impl(null), null, null, RustMediaLoader(client)))
        val view = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { c, _ -> node.View(Modifier, c, 0) } }
        // Walks the view tree depth first: a TextView gives its text, a ViewGroup gives its
        // children's texts in child order, and any other view gives nothing.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        // Checks at most 100 times, 10 ms apart, running the main looper each time, so the load's
        // result can reach the UI. "Loading" must equal a whole TextView's text, because the check
        // is list membership, not a substring match.
        repeat(100) { if ("Loading" in texts(view)) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() } }
        // The error must likewise be one TextView's whole text.
        assertTrue(texts(view).toString(), "the server has no media at this url" in texts(view))
    }
}
