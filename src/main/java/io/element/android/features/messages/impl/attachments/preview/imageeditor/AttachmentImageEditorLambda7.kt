/*
 * Lays out the crop editing surface inside a BoxWithConstraints: it fits the image into the
 * available space, draws it, and stacks a full-size gesture box holding the crop overlay on top.
 * The fitted size comes from the image dimensions in sizeState and the parity of contentScaleKey,
 * and is turned into dp for both the image box and the overlay. The image box hands
 * placedSizeState to its onPlaced callback, and the handle radius is derived from those placed
 * bounds. The gesture handler receives the placed bounds, the current crop, the radius, the drag
 * target and onCropGesture. Outside inspection mode the image is loaded asynchronously from the
 * local media URI; in inspection mode a sample drawable is drawn instead.
 */
package io.element.android.features.messages.impl.attachments.preview.imageeditor

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import android.net.Uri
import androidx.collection.`MutableObjectIntMap$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.Applier
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.`FocusOwnerImpl$$ExternalSyntheticLambda1`
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.`ContentScale$Companion$Fit$1`
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.layout.`ScaleFactor$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda0`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.semantics.`SemanticsActions$$ExternalSyntheticLambda0`
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.tracing.Trace
import coil3.compose.AsyncImageKt
import coil3.compose.AsyncImagePainter
import com.epochat.app.R
import com.belsavo.util.JavaTools
import kotlin.Unit
import androidx.compose.ui.unit.DpUtils as TypesJVMKt
import androidx.compose.ui.unit.DpUtils as UStringsKt
import org.jsoup.Jsoup
import org.maplibre.compose.map.`MapInputKt$pointerGestures$1`

/**
 * sizeState and placedSizeState are MutableStates shared with the caller, and both the sizing and
 * the gesture code below read them on every pass.
 */
class AttachmentImageEditorLambda7(
    val contentScaleKey: Int,
    val state: AttachmentImageEditorState,
    val onCropGesture: (NormalizedCropRect) -> Unit,
    val sizeState: MutableState<IntSize>,
    val placedSizeState: MutableState<Rect>,
    val aspectWidth: Float,
    val aspectHeight: Float,
) : Function3<BoxWithConstraintsScopeImpl, GapComposer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScopeImpl,
        composer: GapComposer,
        changed: Int,
    ) {
        // Both image branches use the Fit scale, so the picture is scaled to fit inside its
        // required size without being cut.
        val fit: `ContentScale$Companion$Fit$1` = `ScaleFactor$Companion`.Fit
        val constraints = boxWithConstraintsScope.constraints
        var dirty = changed
        // Same dirty-bit check as for any single argument, here applied to the scope, which
        // carries the constraints.
        if ((dirty and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(boxWithConstraintsScope)) 0b0100 else 0b0010
        }
        val shouldExecute = composer.shouldExecute((dirty and 0b10011) != 0b10010, dirty and 0b0001)
        val applier: Applier<*>? = composer.applier
        if (shouldExecute) {
            // The dp maxima are used only as remember keys, so a new container size forces the fit
            // below to be recomputed even though that computation reads the pixel constraints.
            val maxWidth = boxWithConstraintsScope.getMaxWidth_D9Ej5fM()
            val maxHeight = boxWithConstraintsScope.getMaxHeight_D9Ej5fM()
            val sizeChanged =
                composer.changed(maxWidth) or composer.changed(maxHeight) or
                    // The fit is also keyed on the packed image size and on contentScaleKey, so a
                    // new image size or a change of parity recomputes it.
                    composer.changed(sizeState.value.packedValue) or composer.changed(contentScaleKey)
            var rememberedSize = composer.rememberedValue()
            val empty = `Composer$Companion`.Empty
            if (sizeChanged || rememberedSize === empty) {
                // Fit the image's aspect ratio (swapped for odd quarter turns) into the constraints
                val width = sizeState.value.width.takeIf { it > 0 } ?: 1
                val height = sizeState.value.height.takeIf { it > 0 } ?: 1
                // content is the width-over-height ratio after the parity swap. A negative odd key
                // also takes the swapped branch, because -1 % 2 is -1.
                val content =
                    if (contentScaleKey % 2 == 0) {
                        width.toFloat() / height
                    } else {
                        height.toFloat() / width
                    }
                val containerWidth = Constraints.getMaxWidth_impl(constraints).toFloat()
                val containerHeight = Constraints.getMaxHeight_impl(constraints).toFloat()
                val fittedWidth = containerWidth
                // Example: a 4000x3000 image with key 0 gives content 1.333. In a 1080x1500 px
                // container, fittedHeight is 810, which fits, so the size is 1080x810.
                val fittedHeight = containerWidth / content
                rememberedSize =
                    if (fittedHeight <= containerHeight) {
                        Size(fittedWidth, fittedHeight)
                    } else {
                        Size(containerHeight * content, containerHeight)
                    }
                composer.updateRememberedValue(rememberedSize)
            }
            val size = rememberedSize as Size
            // Density turns the fitted pixel size into dp for the outer box and the overlay.
            val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            val dpWidth = density.toDp_u2uoSUM_2(size.width)
            val dpHeight = density.toDp_u2uoSUM_2(size.height)
            // Keyed on the fitted size and on contentScaleKey, so the swapped-back size follows
            // both.
            val rotatedChanged = composer.changed(size.packedValue) or composer.changed(contentScaleKey)
            var rememberedSize2 = composer.rememberedValue()
            if (rotatedChanged || rememberedSize2 === empty) {
                // For odd keys the fitted size is swapped back, so a 900x1200 fit gives the image
                // node 1200x900.
                rememberedSize2 =
                    if (contentScaleKey % 2 != 0) {
                        Size(size.height, size.width)
                    } else {
                        size
                    }
                composer.updateRememberedValue(rememberedSize2)
            }
            val size2 = rememberedSize2 as Size
            val imageWidthDp = density.toDp_u2uoSUM_2(size2.width)
            val imageHeightDp = density.toDp_u2uoSUM_2(size2.height)
            val companion = `Modifier$Companion`.`$$INSTANCE`
            // The outer box gets the fitted dp size and is centred in the available space, so the
            // image and the overlay share one frame.
            val sizeModifier: Modifier = SizeKt.size_VpY3zN4(companion, dpWidth, dpHeight)
            val center: BiasAlignment = `Alignment$Companion`.Center
            val alignedModifier: Modifier = boxWithConstraintsScope.align(sizeModifier, center)
            // Remembered with no keys, so the onPlaced lambda is created once and keeps the
            // placedSizeState instance it captured first.
            var onPlaced = composer.rememberedValue()
            if (onPlaced === empty) {
                onPlaced = `TooltipKt$$ExternalSyntheticLambda5`(placedSizeState, 23)
                composer.updateRememberedValue(onPlaced)
            }
            // onPlaced sits on the same modifier as the fitted size and alignment, so the callback
            // gets the coordinates of the fitted box.
            val modifier: Modifier = RulerKt.onPlaced(alignedModifier, onPlaced as (LayoutCoordinates) -> Unit)
            val imagePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
            val imageKeyHash = composer.compositeKeyHashCode.hashCode()
            val imageLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedImage: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
            // A null applier is reported before the first node is emitted, as in any node block.
            if (applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeConstructor: `LayoutNode$$ExternalSyntheticLambda0` = LayoutNode.Constructor
            if (inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(imagePolicy, setMeasurePolicy)
            val setLocals: `SemanticsActions$$ExternalSyntheticLambda0` =
                `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(imageLocals, setLocals)
            val setKeyHash: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(imageKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).reconcile {}
            val setModifier: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedImage, setModifier)
            // LocalInspectionMode is true in tooling previews. The two branches use different
            // replace-group keys, so switching mode replaces the image subtree rather than mixing
            // slots.
            val inspectionMode = composer.consume(InspectionModeKt.LocalInspectionMode) as Boolean
            if (inspectionMode) {
                composer.startReplaceGroup(-1740352689)
                val painter: Painter = Trace.painterResource(R.drawable.sample_background, 0, composer)
                // requiredSize forces the swapped size even where it is larger than the fitted box
                // around it.
                val imageModifier: Modifier = SizeKt.requiredSize_VpY3zN4(companion, imageWidthDp, imageHeightDp)
                // Two graphics layers are stacked: one keyed on aspectWidth and aspectHeight, and
                // one keyed on contentScaleKey. Each lambda is rebuilt only when its own keys
                // change.
                val aspectChanged = composer.changed(aspectWidth) or composer.changed(aspectHeight)
                var aspectLayer = composer.rememberedValue()
                if (aspectChanged || aspectLayer === empty) {
                    aspectLayer = `AttachmentImageEditorViewKt$$ExternalSyntheticLambda10`(aspectWidth, aspectHeight, 0)
                    composer.updateRememberedValue(aspectLayer)
                }
                val aspectModifier: Modifier =
                    BrushKt.graphicsLayer(imageModifier, aspectLayer as (GraphicsLayerScope) -> Unit)
                val rotationChanged = composer.changed(contentScaleKey)
                var rotationLayer = composer.rememberedValue()
                if (rotationChanged || rotationLayer === empty) {
                    rotationLayer = `FocusOwnerImpl$$ExternalSyntheticLambda1`(contentScaleKey, 6)
                    composer.updateRememberedValue(rotationLayer)
                }
                val sampleBackground: Modifier =
                    BrushKt.graphicsLayer(aspectModifier, rotationLayer as (GraphicsLayerScope) -> Unit)
                // The preview path draws the sample drawable with no content description.
                ImageKt.Image(painter, null, sampleBackground, null, fit, 0.0f, null, composer, 24632, 104)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1739714089)
                // The real path loads the local media URI with a localized content description and
                // the same two layers as the preview.
                val uri: Uri? = state.localMedia.uri
                val description = JavaTools.stringResource(R.string.common_image, composer)
                val imageModifier: Modifier = SizeKt.requiredSize_VpY3zN4(companion, imageWidthDp, imageHeightDp)
                val aspectChanged = composer.changed(aspectWidth) or composer.changed(aspectHeight)
                var aspectLayer = composer.rememberedValue()
                if (aspectChanged || aspectLayer === empty) {
                    aspectLayer = `AttachmentImageEditorViewKt$$ExternalSyntheticLambda10`(aspectWidth, aspectHeight, 1)
                    composer.updateRememberedValue(aspectLayer)
                }
                val aspectModifier: Modifier =
                    BrushKt.graphicsLayer(imageModifier, aspectLayer as (GraphicsLayerScope) -> Unit)
                val rotationChanged = composer.changed(contentScaleKey)
                var rotationLayer = composer.rememberedValue()
                if (rotationChanged || rotationLayer === empty) {
                    rotationLayer = `FocusOwnerImpl$$ExternalSyntheticLambda1`(contentScaleKey, 7)
                    composer.updateRememberedValue(rotationLayer)
                }
                val rotatedModifier: Modifier =
                    BrushKt.graphicsLayer(aspectModifier, rotationLayer as (GraphicsLayerScope) -> Unit)
                // The state callback is keyed on sizeState, the same state whose width and height
                // drive the fit above.
                val sizeStateChanged = composer.changed(sizeState)
                var onState = composer.rememberedValue()
                if (sizeStateChanged || onState === empty) {
                    onState = `TooltipKt$$ExternalSyntheticLambda5`(sizeState, 22)
                    composer.updateRememberedValue(onState)
                }
                AsyncImageKt.AsyncImage_10Xjiaw(
                    uri,
                    description,
                    rotatedModifier,
                    onState as (AsyncImagePainter.State) -> Unit,
                    fit,
                    composer,
                    1572864,
                    1960,
                )
                composer.endReplaceGroup()
            }
            // Closes the image box, so the overlay box below becomes its sibling, drawn above it,
            // rather than a child.
            composer.endNode()

            // Handle radius: a quarter of the smaller crop side in pixels, kept between 16dp and 56dp
            val max = UStringsKt.toPx_8Feqmps(16.0f, composer)
            val max2 = UStringsKt.toPx_8Feqmps(56.0f, composer)
            val edits: AttachmentImageEdits = state.edits
            val cropRect: NormalizedCropRect = edits.cropRect
            val cropWidth = cropRect.right - cropRect.left
            val placedBounds = placedSizeState.value
            // The crop fractions are multiplied by the placed bounds in px. With 1080x810 bounds
            // and the full crop, min(1080, 810) / 4 = 202.5 px, which at density 3 is clamped down
            // to 168 px (56 dp). A crop 0.1 wide gives 27 px, which is raised to 48 px (16 dp).
            val cropWidthPx = (placedBounds.right - placedBounds.left) * cropWidth
            val cropHeight = cropRect.bottom - cropRect.top
            val placedBounds2 = placedSizeState.value
            val value = Math.min(cropWidthPx, (placedBounds2.bottom - placedBounds2.top) * cropHeight) / 4.0f
            val rawHandleRadiusPx: State<Float> =
                rememberUpdatedState(Jsoup.coerceIn(value, max, max2), composer)
            var rememberedTarget = composer.rememberedValue()
            // The drag target starts as null and is remembered once. It is handed to the gesture
            // handler and read below for the overlay.
            if (rememberedTarget === empty) {
                rememberedTarget = mutableStateOf(null)
                composer.updateRememberedValue(rememberedTarget)
            }
            val activeTarget = rememberedTarget as MutableState<CropDragTarget?>
            // Wrapping cropRect the same way lets the long-lived gesture handler read the current
            // crop rather than the one captured when it was built.
            val updatedState = rememberUpdatedState(cropRect, composer)
            // True only while the active target is Move; null and every other target give false.
            val isAxisNoGo =
                when (activeTarget.value) {
                    CropDragTarget.Move -> true
                    else -> false
                }
            val fillModifier: Modifier = SizeKt.fillMaxSize(companion, 1.0f)
            // Both State wrappers keep their identity between passes, so the handler is rebuilt
            // when onCropGesture changes identity.
            val gestureChanged =
                composer.changed(updatedState) or composer.changed(rawHandleRadiusPx) or
                    composer.changed(onCropGesture)
            var gestureHandler = composer.rememberedValue()
            if (gestureChanged || gestureHandler === empty) {
                gestureHandler =
                    `MapInputKt$pointerGestures$1`(
                        placedSizeState,
                        updatedState,
                        rawHandleRadiusPx,
                        activeTarget,
                        onCropGesture,
                        1,
                    )
                composer.updateRememberedValue(gestureHandler)
            }
            // pointerInput is keyed on Unit, and the overlay box fills the whole constraints area,
            // so the handler receives touches anywhere in that area, not only on the image.
            val gestureModifier: Modifier =
                SuspendingPointerInputFilterKt.pointerInput(
                    fillModifier,
                    Unit,
                    gestureHandler as PointerInputEventHandler,
                )
            val overlayPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
            val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
            val overlayLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedOverlay: Modifier = ZIndexModifierKt.materializeModifier(composer, gestureModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(overlayKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedOverlay, setModifier)
            // The overlay gets the fitted dp size, not the swapped one, and reads edits.cropRect,
            // the drag target and the radius value during composition, so a change to any of these
            // State values recomposes it.
            AttachmentImageEditorKt.CropOverlay_vE71AVs(
                TypesJVMKt.DpSize_YgX7TsA(dpWidth, dpHeight),
                edits.cropRect,
                isAxisNoGo,
                rawHandleRadiusPx.value,
                activeTarget.value,
                composer,
                0,
            )
            // Closes the overlay box. The early return keeps the skip call below for the case
            // where the body did not run.
            composer.endNode()
            return
        }
        // Reached only when the scope was unchanged and skipping is allowed.
        composer.skipToGroupEnd()
    }
}
