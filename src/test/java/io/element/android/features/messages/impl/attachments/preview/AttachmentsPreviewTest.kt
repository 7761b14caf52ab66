/*
 * Checks the attachment preview and its image editor for images picked through General's Attach.
 * attach compresses a bitmap of the given size to PNG, serves it behind a content Uri and answers
 * the picker with it, so the preview opens on an image of known size. The preview's image and the
 * editor's crop overlay are read back from the view tree and the Compose tree, so sizes can be
 * checked against the display's 320x470 pixels.
 */
package io.element.android.features.messages.impl.attachments.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** The attachment preview, reached from General's Attach with an image picked in Robolectric's picker (display 320x470 px at density 1). */
@RunWith(RobolectricTestRunner::class)
class AttachmentsPreviewTest {
    /**
     * JUnit makes a new instance for each test, so each one starts signed in on a fresh room
     * screen.
     */
    private val screen = AppScreen().apply { signIn(); click("General") }

    /** Attach, then the picker answers with a [width] x [height] PNG behind a content Uri. */
    private fun attach(width: Int, height: Int) {
        screen.click("Attach")
        // Lossless PNG, so the preview's bitmap keeps exactly width by height.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://com.epochat.app.test/picked-${width}x$height.png")
        shadowOf(screen.activity.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        val picker = shadowOf(screen.activity).nextStartedActivityForResult
        // The picker was asked for content to pick.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        screen.idle()
    }

    /** The crop overlay's fitted size and handle radius. */
    private fun overlay() = (screen.views.filterIsInstance<ComposeView>().single().root.find("CropOverlay")!!.modifier.elements.single().value as List<*>).let { listOf(it[0], it[2]) }

    /**
     * The size of the bitmap the preview's single image view shows.
     */
    private fun image() = (screen.views.filterIsInstance<ImageView>().single().drawable as BitmapDrawable).bitmap.let { it.width to it.height }

    @Test
    fun anImageIsRotatedAndCroppedInTheEditorAndSavedIntoThePreview() {
        attach(400, 200)
        assertEquals(400 to 200, image())
        screen.click("Edit")
        // 400x200 fitted to the 320 pixel width scales by 0.8, giving 320x160.
        assertEquals(listOf(DpSize(320f, 160f), 40f), overlay())
        screen.click("rotate")
        // Rotated, the image is 200x400; fitted to the 470 pixel height it scales by 1.175, giving
        // 235x470.
        assertEquals(listOf(DpSize(235f, 470f), 56f), overlay())
        screen.click("aspect")
        screen.click("Save")
        // After the aspect choice and save, the preview shows a 200x200 image.
        assertEquals(200 to 200, image())

        screen.back()
        // A 120x470 image already fits the display, so its overlay is not scaled.
        attach(120, 470)
        screen.click("Edit")
        assertEquals(listOf(DpSize(120f, 470f), 30f), overlay())
    }

    @Test
    fun backInTheEditorReturnsToThePreviewWithItsCaptionAndTheImageUnedited() {
        attach(400, 200)
        screen.type("Caption", "Hi")
        screen.click("Edit")
        screen.click("rotate")
        screen.back()
        // Back leaves the rotation unsaved and keeps the caption.
        assertEquals(listOf(400 to 200, true), listOf(image(), "EditText \"Hi\"" in screen.text()))
    }
}
