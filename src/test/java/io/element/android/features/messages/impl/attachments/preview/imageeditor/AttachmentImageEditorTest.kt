/*
 * Drives the attachment image editor's composables directly in a composition under Robolectric and
 * checks three things. The editor's buttons fire their callbacks. The image and crop overlay are
 * sized to fit the available space. Crop rectangles follow quarter turns and flips. compose
 * supplies a context and a 3x density, runs the given content and returns the root layout node.
 * The tests then read node kinds, click handlers and modifier values from that node tree.
 */
package io.element.android.features.messages.impl.attachments.preview.imageeditor

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.StandInComposition
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttachmentImageEditorTest {
    /**
     * Only the MIME type and extension are set; every other field is null.
     */
    private val info = MediaInfo("a.jpg", null, null, "image/jpeg", null, null, "jpg", null, null, null, null, null, null, null)
    /**
     * Builds an editor state for a local file with the given normalized crop, where coordinates
     * run 0 to 1 over the image.
     */
    private fun state(crop: NormalizedCropRect) = AttachmentImageEditorState(LocalMedia(Uri.parse("file:///a.jpg"), info), AttachmentImageEdits(crop))

    /**
     * Returns the root node, so callers can inspect the tree produced by the content.
     */
    private fun compose(content: (Composer) -> Unit): LayoutNode {
        val composition = StandInComposition()
        composition.setContent { composer, changed ->
            val locals = arrayOf(LocalContext provides RuntimeEnvironment.getApplication(), CompositionLocalsKt.LocalDensity provides Density(3f))
            CompositionLocalProvider(locals, { c: Composer, _: Int -> content(c) }, composer, changed)
        }
        return composition.root
    }

    @Test
    fun cropEditorComposesAndResetAndSaveFire() {
        val events = mutableListOf<String>()
        val root = compose { composer ->
            AttachmentImageEditorLambda1(state(NormalizedCropRect(0f, 0f, 1f, 1f)), {}, { events += "reset" }, { events += "rotate" }, "Rotate", "0°",
                { events += "flip" }, "Flip", "", { events += "aspect" }, "Aspect", "", { events += "save" })(PaddingValues(Dp(0f), Dp(0f), Dp(0f), Dp(0f)), composer, 0)
        }
        // Flattens the tree so node kinds and click handlers can be read in layout order.
        val nodes = root.flatten()
        assertEquals(listOf("CropCanvas", "CropOverlay"), nodes.map { it.kind }.filter { it.startsWith("Crop") })
        // Clicks every enabled clickable node in tree order, so the events list records the
        // buttons in the order they are laid out.
        nodes.filter { it.onClick != null && it.enabled }.forEach { it.onClick!!() }
        assertEquals(listOf("reset", "rotate", "flip", "aspect", "save"), events)
    }

    @Test
    fun theImageFitsItsBoundsAndTheHandleRadiusIsClamped() {
        // Returns the image's required size followed by the overlay modifier's values: its size,
        // the crop, the handle radius and a flag.
        fun surface(quarterTurns: Int, crop: NormalizedCropRect): List<Any?> {
            val root = compose { composer ->
                AttachmentImageEditorLambda7(quarterTurns, state(crop), {}, mutableStateOf(IntSize(4000, 3000)), mutableStateOf(Rect(0f, 0f, 1080f, 810f)), 1f, 1f)(
                    BoxWithConstraintsScopeImpl(Density(3f), Constraints(1080, 1500)), composer, 0)
            }
            val image = root.find("Image")!!.modifier.elements.first { it.name == "requiredSize" }.value
            return listOf(image) + root.find("CropOverlay")!!.modifier.elements.single().value as List<*>
        }
        // The 1080x1500 px constraints are 360x500 dp. A 4000x3000 image fits the 360 dp width at
        // 360x270 dp, and the handle radius is 168.
        assertEquals(listOf(DpSize(360f, 270f), DpSize(360f, 270f), NormalizedCropRect(0f, 0f, 1f, 1f), 168f, false), surface(0, NormalizedCropRect(0f, 0f, 1f, 1f)))
        // After one quarter turn the image shows 3000 wide by 4000 tall, fitting as 360x480 dp. It
        // is laid out unturned at 480x360 so that it fills that box once rotated.
        assertEquals(listOf(DpSize(480f, 360f), DpSize(360f, 480f)), surface(1, NormalizedCropRect(0f, 0f, 1f, 1f)).take(2))
        // With a crop only a tenth as wide, the handle radius is clamped down to 48.
        assertEquals(48f, surface(0, NormalizedCropRect(0f, 0f, 0.1f, 1f))[3])
    }

    @Test
    fun theCropTurnsAndFlipsWithTheImage() {
        val edits = AttachmentImageEdits(NormalizedCropRect(0.125f, 0.25f, 0.5f, 0.75f))
        // A clockwise turn maps left to 1 minus bottom, top to left, right to 1 minus top and
        // bottom to right. So 0.75 becomes a left of 0.25, and the old left of 0.125 becomes the
        // top.
        assertEquals(AttachmentImageEdits(NormalizedCropRect(0.25f, 0.125f, 0.75f, 0.5f), quarterTurns = 1), edits.rotated())
        // Four quarter turns give back the starting edits.
        assertEquals(edits, edits.rotated().rotated().rotated().rotated())
        // A horizontal flip mirrors the x edges: the left becomes 1 minus 0.875 and the right
        // becomes 1 minus 0.125.
        assertEquals(AttachmentImageEdits(NormalizedCropRect(0.5f, 0.25f, 0.875f, 0.75f), flipped = true), edits.flipped())
        // A flipped image turns clockwise as shown: as if turned three quarters, then flipped.
        assertEquals(edits.rotated().rotated().rotated().flipped(), edits.flipped().rotated())
    }
}
