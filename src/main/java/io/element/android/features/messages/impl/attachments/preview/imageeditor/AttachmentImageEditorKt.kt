package io.element.android.features.messages.impl.attachments.preview.imageeditor

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/** The image editor's pieces (lowered form). */
object AttachmentImageEditorKt {
    /** The crop surface, as large as the display: the image fitted in it, and the crop overlay over it. */
    @JvmStatic
    fun CropEditorCanvas(state: AttachmentImageEditorState, onCropChanged: (NormalizedCropRect) -> Unit, composer: Composer, changed: Int) {
        val imageSize = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        val placedBounds = composer.cache(false) { mutableStateOf(Rect.Zero) }
        val metrics = composer.consume(LocalContext).resources.displayMetrics
        val scope = BoxWithConstraintsScopeImpl(composer.consume(CompositionLocalsKt.LocalDensity) as Density, Constraints(maxWidth = metrics.widthPixels, maxHeight = metrics.heightPixels))
        val flip = if (state.edits.flipped) -1f else 1f
        emitNode(composer, "CropCanvas") {
            AttachmentImageEditorLambda7(state.edits.quarterTurns, state, onCropChanged, imageSize, placedBounds, flip, 1f)(scope, composer, 0)
        }
    }

    /** The crop rectangle over an image of [size], with handles of [handleRadiusPx]; [isAxisNoGo] while the whole crop moves. */
    @JvmStatic
    fun CropOverlay_vE71AVs(
        size: DpSize, cropRect: NormalizedCropRect, isAxisNoGo: Boolean, handleRadiusPx: Float, activeTarget: CropDragTarget?,
        composer: Composer, changed: Int,
    ) = emitNode(composer, "CropOverlay", modifier = Modifier.element("crop", listOf(size, cropRect, handleRadiusPx, isAxisNoGo)))

    /** The toolbar's icons: rotate, flip and aspect. */
    @JvmField val `lambda$2011819426`: Function2<Any?, Any?, Unit> = icon("rotate")

    @JvmField val `_lambda$_1262633383`: Function2<Any?, Any?, Unit> = icon("flip")

    @JvmField val `_lambda$_1696326182`: Function2<Any?, Any?, Unit> = icon("aspect")

    private fun icon(name: String): Function2<Any?, Any?, Unit> = { composer, _ -> emitNode(composer as Composer, "Icon", name) }
}

/** Scales a graphics layer by the image's aspect factors (a negative one flips it). */
class `AttachmentImageEditorViewKt$$ExternalSyntheticLambda10`(val aspectWidth: Float, val aspectHeight: Float, val classId: Int) :
    (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(layer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        layer.scaleX = aspectWidth
        layer.scaleY = aspectHeight
    }
}
