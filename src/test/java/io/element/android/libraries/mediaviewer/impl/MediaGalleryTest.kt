package io.element.android.libraries.mediaviewer.impl

import io.element.android.x.AppScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The file messages that Carol sent to Herbs, on its room screen and in the media gallery of its details. */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryTest {
    private val screen = AppScreen().apply {
        signIn()
        click("Herbs")
    }

    private fun assertShows(vararg lines: String) = screen.text().let { text -> lines.forEach { assertTrue(text, it in text) } }

    /** Opens [file] from the gallery, checks what the viewer shows, and closes the viewer. */
    private fun view(file: String, vararg shown: String) {
        screen.click(file)
        assertShows(*shown)
        screen.click("back")
        assertShows("Button \"$file\"")
    }

    @Test
    fun theRoomShowsItsFilesTheGallerySplitsMediaFromFilesAndTheViewerShowsEachByItsType() {
        assertShows("\"@carol:example.org: photo.png\"", "TextView \"74 bytes\"", "TextView \"image/png\"", "TextView \"40 bytes\"", "TextView \"text/plain\"")
        screen.click("Herbs")
        screen.click("Media and files")
        assertShows("\"Media\"", "Button \"clip.mp4\"", "Button \"photo.png\"", "\"Files\"", "Button \"recipes.zip\"", "Button \"song.mp3\"", "Button \"menu.pdf\"", "Button \"notes.txt\"")
        view("photo.png", "TextView \"LEHV6nWB2yk8pyo0adR*.7kCMdnj\"")
        view("clip.mp4", "TextView \"clip.mp4\"")
        view("notes.txt", "TextView \"Lunch on Friday at noon.\"", "TextView \"Bring a salad.\"")
        view("menu.pdf", "TextView \"menu.pdf\"")
        view("song.mp3", "TextView \"song.mp3\"")
        view("recipes.zip", "TextView \"recipes.zip\"")
        screen.back()
        assertShows("Button \"Media and files\"")
    }
}
