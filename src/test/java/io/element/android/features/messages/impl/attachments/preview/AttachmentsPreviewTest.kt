package io.element.android.features.messages.impl.attachments.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.compose.runtime.AbstractApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.x.ElementXApplication
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The attachment preview, built by the room graph's node factory and shown in a ComposeView (display 320x470 px at density 1). */
@RunWith(RobolectricTestRunner::class)
class AttachmentsPreviewTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    private val session = app.appGraph.getSessionGraphFactory().create(RustMatrixClient(UserId("@alice:example.org"), CoroutineScope(Dispatchers.Unconfined)))
    private val room = DefaultRoomGraphFactory(session).create(JoinedRustRoom())

    private class Preview(val view: ComposeView, val root: () -> LayoutNode) {
        fun click(text: String) = views(view).filterIsInstance<Button>().single { it.text.toString() == text }.performClick()

        /** The crop overlay's fitted size and handle radius. */
        fun overlay() = (root().find("CropOverlay")!!.modifier.elements.single().value as List<*>).let { listOf(it[0], it[2]) }

        fun image() = (views(view).filterIsInstance<ImageView>().single().drawable as BitmapDrawable).bitmap.let { it.width to it.height }
    }

    private fun preview(width: Int, height: Int): Preview {
        val file = File(app.cacheDir, "picked-${width}x$height.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val info = MediaInfo(file.name, null, null, "image/png", null, null, "png", null, null, null, null, null, null, null)
        val factory = room.nodeFactories().getValue(AttachmentsPreviewNode::class) as AssistedNodeFactory<*>
        val node = factory.create(BuildContext(), listOf(AttachmentsPreviewNode.Inputs(LocalMedia(Uri.fromFile(file), info))))
        lateinit var root: LayoutNode
        val view = ComposeView(app)
        view.setContent { composer, _ ->
            root = (composer.applier as AbstractApplier<*>).root as LayoutNode
            node.View(Modifier, composer, 0)
        }
        return Preview(view) { root }
    }

    @Test
    fun anImageIsRotatedAndCroppedInTheEditorAndSavedIntoThePreview() {
        val wide = preview(400, 200)
        assertEquals(400 to 200, wide.image())
        wide.click("Edit")
        assertEquals(listOf(DpSize(320f, 160f), 40f), wide.overlay())
        wide.click("rotate")
        assertEquals(listOf(DpSize(235f, 470f), 56f), wide.overlay())
        wide.click("aspect")
        wide.click("Save")
        assertEquals(200 to 200, wide.image())

        val tall = preview(120, 470)
        tall.click("Edit")
        assertEquals(listOf(DpSize(120f, 470f), 30f), tall.overlay())
    }

    companion object {
        private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
    }
}
