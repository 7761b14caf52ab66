/*
 * Draws the image editor's screen body as a Compose content lambda that takes the scaffold
 * padding. The body is a full-size column on the canvas background colour. Its top part is a
 * weighted box that hosts CropEditorCanvas, and its bottom part is a toolbar row. The toolbar
 * holds a reset text button, a centred group of rotate, flip and aspect icon buttons, and a save
 * text button, and each button only forwards its click to a constructor callback. Every layout
 * node is built by the same sequence: start a reusable node, create or reuse it, set measure
 * policy, composition locals, key hash and modifier, emit children, then end it.
 */
package io.element.android.features.messages.impl.attachments.preview.imageeditor

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.collection.`MutableObjectIntMap$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`BiasAlignment$Horizontal`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda0`
import androidx.compose.ui.semantics.`SemanticsActions$$ExternalSyntheticLambda0`
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import coil3.request.`SuccessResult$$ExternalSyntheticOutline0`
import com.epochat.app.R
import com.belsavo.util.JavaTools
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.lockscreen.impl.components.`PinEntryTextFieldKt$$ExternalSyntheticLambda4`
import io.element.android.libraries.designsystem.theme.components.IconKt
import kotlin.Unit

/**
 * Holds everything the editor body needs as constructor values. The state and crop callback go to
 * the canvas, and each toolbar action pairs a click callback with a label and a description used
 * for its accessibility semantics.
 */
class AttachmentImageEditorLambda1(
    val state: AttachmentImageEditorState,
    val onCropChanged: (NormalizedCropRect) -> Unit,
    val onReset: () -> Unit,
    val onRotate: () -> Unit,
    val rotateLabel: String,
    val rotateDescription: String,
    val onFlip: () -> Unit,
    val flipLabel: String,
    val flipDescription: String,
    val onAspect: () -> Unit,
    val aspectLabel: String,
    val aspectDescription: String,
    val onSave: () -> Unit,
) : Function3<PaddingValues, GapComposer, Int, Unit> {
    /**
     * The unchecked casts below turn slot-table values typed as Any back into semantics lambdas,
     * which holds as long as each slot position is always written with the same lambda type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: PaddingValues,
        composer: GapComposer,
        changed: Int,
    ) {
        // Bits 0b0110 of changed describe the padding argument. When the caller left them at zero,
        // the padding is compared here, giving 0b0100 if it differs from the last pass and 0b0010
        // if it is the same.
        var dirty = changed
        if ((dirty and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 0b0100 else 0b0010
        }
        // The second argument is false only when the masked bits equal 0b10010, that is, when the
        // padding is known to be unchanged; the composer may then skip the body and take the else
        // branch.
        val shouldExecute = composer.shouldExecute((dirty and 0b10011) != 0b10010, dirty and 0b0001)
        // The applier is read once here, and a null applier is reported before the first node is
        // emitted.
        val applier: Applier<*>? = composer.applier
        if (shouldExecute) {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val fillModifier: Modifier = SizeKt.fillMaxSize(companion, 1.0f)
            val typography: TypographyTokens = ElementTheme.typography
            // The background is applied before the padding, so the canvas colour also fills the
            // area under the scaffold insets while the children are laid out inside them.
            val columnModifier: Modifier =
                OffsetKt.padding(
                    ImageKt.background_bw27NRU(
                        fillModifier,
                        ElementTheme.getColors(composer).bgCanvasDefault,
                        BrushKt.RectangleShape,
                    ),
                    paddingValues,
                )
            // Column holding the crop canvas and the toolbar
            val columnPolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
            // The key hash and the current composition locals are captured before the node starts,
            // because they describe the tree position where this node is placed.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedColumn: Modifier = ZIndexModifierKt.materializeModifier(composer, columnModifier)
            if (applier == null) {
                invalidApplier()
            }
            // On first composition inserting is true and a new LayoutNode is created. On later
            // passes the existing node is reused and the setters below only push values that
            // differ.
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeConstructor: `LayoutNode$$ExternalSyntheticLambda0` = LayoutNode.Constructor
            if (inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetMeasurePolicy
            // The column sets measure policy, locals and key hash, reconciles, and only then sets
            // the modifier. The same setter objects are reused for every later node in this body.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals: `SemanticsActions$$ExternalSyntheticLambda0` =
                `ComposeUiNode$Companion`.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).reconcile {}
            val setModifier: `SemanticsActions$$ExternalSyntheticLambda0` = `ComposeUiNode$Companion`.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

            // Weighted box with the crop canvas
            val canvasWeight = LayoutWeightElement(1.0f, true)
            // A weight of 1 with fill true makes this box take all the column height left after
            // the toolbar is measured, and the canvas is centred inside it.
            val canvasPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
            val canvasKeyHash = composer.compositeKeyHashCode.hashCode()
            val canvasLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedCanvas: Modifier = ZIndexModifierKt.materializeModifier(composer, canvasWeight)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(canvasPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(canvasLocals, setLocals)
            // Called with the key hash, the composer and the key-hash setter, in the place where
            // the column block set its key hash and reconciled.
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(canvasKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedCanvas, setModifier)
            // The crop canvas receives the state and onCropChanged as they are, so crop edits made
            // on the canvas go straight back to the caller.
            AttachmentImageEditorKt.CropEditorCanvas(state, onCropChanged, composer, 6)
            // Ends the canvas box while the column stays open, so the toolbar becomes the column's
            // second child.
            composer.endNode()

            // Toolbar row: reset, edit actions, save
            val centerHorizontally: `BiasAlignment$Horizontal` = `Alignment$Companion`.CenterHorizontally
            // The toolbar is centred and its width is capped at 360 dp. With no navigation-bar
            // inset, the 20 dp side padding leaves at most 320 dp for the buttons, with 18 dp
            // above and below.
            val toolbarModifier: Modifier =
                OffsetKt.padding_qDBjuR0(
                    OffsetKt.navigationBarsPadding(
                        SizeKt.`widthIn_VpY3zN4$default`(HorizontalAlignElement(centerHorizontally), 0.0f, 360.0f, 1),
                    ),
                    20.0f,
                    18.0f,
                    20.0f,
                    18.0f,
                )
            // All three children below carry fill weights, so the row's width is fully divided
            // among them.
            val toolbarPolicy: RowMeasurePolicy =
                RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, `Alignment$Companion`.CenterVertically, composer, 54)
            val toolbarKeyHash = composer.compositeKeyHashCode.hashCode()
            val toolbarLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedToolbar: Modifier = ZIndexModifierKt.materializeModifier(composer, toolbarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(toolbarPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(toolbarLocals, setLocals)
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(toolbarKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedToolbar, setModifier)
            val rowScope = RowScopeInstance.INSTANCE

            // Weights 1, 2 and 1 split the row into a quarter, a half and a quarter. At the 320 dp
            // maximum that gives 80 dp for reset, 160 dp for the icon group and 80 dp for save.
            val resetModifier: Modifier = with(rowScope) { companion.weight(1.0f, true) }
            // Reset sits at the start of its cell, mirroring save at the end, so the icon group
            // stays in the middle.
            val resetPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.CenterStart, false)
            val resetKeyHash = composer.compositeKeyHashCode.hashCode()
            val resetLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedReset: Modifier = ZIndexModifierKt.materializeModifier(composer, resetModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(resetPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(resetLocals, setLocals)
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(resetKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedReset, setModifier)
            // The reset label is read from string resources on every pass. A click only calls
            // onReset, which leaves any state change to the caller.
            IconKt.TextButton(
                JavaTools.stringResource(R.string.action_reset, composer),
                onReset,
                null,
                false,
                null,
                false,
                true,
                composer,
                1572864,
                188,
            )
            // Closes the reset box.
            composer.endNode()

            val actionsModifier: Modifier = with(rowScope) { companion.weight(2.0f, true) }
            // The icon group packs its buttons into the centre of the middle half, aligned to the
            // top.
            val actionsPolicy: RowMeasurePolicy =
                RowKt.rowMeasurePolicy(OffsetKt.Center, `Alignment$Companion`.Top, composer, 6)
            val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
            val actionsLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedActions: Modifier = ZIndexModifierKt.materializeModifier(composer, actionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(actionsKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedActions, setModifier)

            // The label and description are the remember keys, so the semantics lambda is rebuilt
            // only when either string changes; otherwise the stored lambda is reused.
            val rotateChanged = composer.changed(rotateLabel) or composer.changed(rotateDescription)
            // Remembered slots are read in call order, so the rotate, flip and aspect blocks must
            // keep this sequence and must not become conditional.
            var rotateSemantics = composer.rememberedValue()
            val empty = `Composer$Companion`.Empty
            // Empty marks a slot that has never been written, which is the case on first
            // composition.
            if (rotateChanged || rotateSemantics === empty) {
                rotateSemantics = `PinEntryTextFieldKt$$ExternalSyntheticLambda4`(rotateLabel, rotateDescription, 1)
                composer.updateRememberedValue(rotateSemantics)
            }
            // clearAndSetSemantics drops the icon's own semantics and exposes only what the
            // remembered lambda sets from the passed label and description.
            val rotateModifier: Modifier =
                SemanticsModifierKt.clearAndSetSemantics(
                    companion,
                    rotateSemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            // The icon content comes from a composable held in AttachmentImageEditorKt, and
            // onRotate is forwarded as the click.
            IconKt.IconButton(
                onRotate,
                rotateModifier,
                false,
                null,
                null,
                AttachmentImageEditorKt.`lambda$2011819426`,
                composer,
                196608,
                28,
            )

            // The flip button uses the same remember-and-clear pattern as rotate, keyed on the
            // flip strings.
            val flipChanged = composer.changed(flipLabel) or composer.changed(flipDescription)
            var flipSemantics = composer.rememberedValue()
            if (flipChanged || flipSemantics === empty) {
                flipSemantics = `PinEntryTextFieldKt$$ExternalSyntheticLambda4`(flipLabel, flipDescription, 2)
                composer.updateRememberedValue(flipSemantics)
            }
            val flipModifier: Modifier =
                SemanticsModifierKt.clearAndSetSemantics(
                    companion,
                    flipSemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            IconKt.IconButton(
                onFlip,
                flipModifier,
                false,
                null,
                null,
                AttachmentImageEditorKt.`_lambda$_1262633383`,
                composer,
                196608,
                28,
            )

            // The aspect button uses the same pattern and is the last of the three; the icon group
            // row is closed after it.
            val aspectChanged = composer.changed(aspectLabel) or composer.changed(aspectDescription)
            var aspectSemantics = composer.rememberedValue()
            if (aspectChanged || aspectSemantics === empty) {
                aspectSemantics = `PinEntryTextFieldKt$$ExternalSyntheticLambda4`(aspectLabel, aspectDescription, 3)
                composer.updateRememberedValue(aspectSemantics)
            }
            val aspectModifier: Modifier =
                SemanticsModifierKt.clearAndSetSemantics(
                    companion,
                    aspectSemantics as (SemanticsPropertyReceiver) -> Unit,
                )
            IconKt.IconButton(
                onAspect,
                aspectModifier,
                false,
                null,
                null,
                AttachmentImageEditorKt.`_lambda$_1696326182`,
                composer,
                196608,
                28,
            )
            // Closes the icon group row so the save cell becomes the toolbar's third child.
            composer.endNode()

            // Save gets the same weight as reset, which keeps the icon group centred in the row.
            val saveModifier: Modifier = with(rowScope) { companion.weight(1.0f, true) }
            val savePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.CenterEnd, false)
            val saveKeyHash = composer.compositeKeyHashCode.hashCode()
            val saveLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalMap as PersistentCompositionLocalHashMap
            val materializedSave: Modifier = ZIndexModifierKt.materializeModifier(composer, saveModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(savePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(saveLocals, setLocals)
            `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(saveKeyHash, composer, setKeyHash, composer)
            Updater<ComposeUiNode>(composer).set(materializedSave, setModifier)
            // The save label is read from string resources, and a click forwards to onSave.
            IconKt.TextButton(
                JavaTools.stringResource(R.string.action_save, composer),
                onSave,
                null,
                false,
                null,
                false,
                false,
                composer,
                0,
                252,
            )
            // At this point the save box, the toolbar row and the outer column are still open, and
            // no other end call follows before the method returns.
            `SuccessResult$$ExternalSyntheticOutline0`.m(composer, true, true, true)
        } else {
            // Reached when the padding was unchanged and skipping is allowed, so the output from
            // the previous pass is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
