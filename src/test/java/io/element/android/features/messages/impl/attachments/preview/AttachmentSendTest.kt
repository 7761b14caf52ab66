/*
 * Sends a file picked through General's Attach, with Robolectric standing in for the picker.
 * attach registers the file's bytes behind a content Uri with the content resolver's shadow and
 * answers the picker's pending request with that Uri, so the preview opens on the given bytes. The
 * tests then drive the preview's caption, its video quality dialog and its image editor, and check
 * the texts the sent message shows.
 */
package io.element.android.features.messages.impl.attachments.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** A file picked from General's Attach, previewed with its caption (and, for a video, its quality) and sent. */
@RunWith(RobolectricTestRunner::class)
class AttachmentSendTest {
    /**
     * JUnit makes a new instance for each test, so each one starts signed in on a fresh room
     * screen.
     */
    private val screen = AppScreen().apply { signIn(); click("General") }

    /** Attach, then the picker answers with [name] holding [content]. */
    private fun attach(name: String, content: ByteArray) {
        screen.click("Attach")
        val uri = Uri.parse("content://com.epochat.app.test/$name")
        // Each read of the Uri gets a new stream over the same bytes.
        shadowOf(screen.activity.contentResolver).registerInputStreamSupplier(uri) { content.inputStream() }
        // The request the Attach click started, answered below as if the user picked the file.
        val picker = shadowOf(screen.activity).nextStartedActivityForResult
        shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Lets the preview open on the picked file before the test goes on.
        screen.idle()
    }

    @Test
    fun aVideosQualityIsPickedInTheDialog() {
        attach("clip.mp4", ByteArray(3000))
        screen.click("Video quality: STANDARD")
        // The dialog shows the size of the file, 3000 bytes here.
        assertTrue(screen.text(), "TextView \"Video size: 3000 bytes\"\n" in screen.text())
        screen.check("LOW")
        // Picking a quality closes the dialog.
        assertFalse("Video size" in screen.text())
        screen.click("Video quality: LOW")
        screen.click("Cancel")
        // Cancel in the reopened dialog keeps the LOW quality picked before.
        assertTrue(screen.text(), "Button \"Video quality: LOW\"" in screen.text())
    }

    @Test
    fun aCaptionShowsItsWarningAndGoesWithTheFile() {
        attach("notes.txt", ByteArray(12))
        screen.type("Caption", "For Friday")
        screen.click("Info")
        assertTrue("Captions might not be visible to people using older apps." in screen.text())
        screen.click("OK")
        assertFalse("Captions might" in screen.text())
        screen.click("Send")
        val shown = screen.text()
        // The sent message shows the file's name, size, type and caption.
        assertTrue(shown, listOf("@ann:example.org: notes.txt", "12 bytes", "text/plain", "For Friday").map { "TextView \"$it\"" }.all { it in shown })
    }

    @Test
    fun anEditedPhotoGoesAsAPngNamedSo() {
        // A 40x20 JPEG, so the picked file is a real image the editor can open.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        attach("photo.jpg", jpeg)
        screen.click("Edit")
        screen.click("Save")
        screen.click("Send")
        val shown = screen.text()
        // After the editor's save, the file goes as a PNG under the same base name.
        assertTrue(shown, listOf("@ann:example.org: photo.png", "image/png").map { "TextView \"$it\"" }.all { it in shown })
    }

    @Test
    fun backClosesTheVideoQualityDialogAndTheCaptionWarningAndStaysInThePreview() {
        attach("clip.mp4", ByteArray(3000))
        screen.click("Video quality: STANDARD")
        screen.back()
        screen.type("Caption", "For Friday")
        screen.click("Info")
        screen.back()
        // Each back closes only what is on top, so the preview with its STANDARD quality stays.
        assertTrue(screen.text(), "Button \"Video quality: STANDARD\"" in screen.text() && "Cancel" !in screen.text() && "Captions might" !in screen.text())
    }
}
