/*
 * Holds two composable bodies, selected by classId, that each take a composer and changed flags.
 * ID 0 emits a tooltip container node, bounded by a minimum size and a maximum width and padded,
 * which provides a content color and the supporting-text style to the wrapped content. ID 1 draws
 * a visual list item's icon, either as a sized and colored vector or through the item's
 * composable. The secondary constructors fix classId, and both bodies share size and color: size
 * is a dp width limit or an edge length, and color is a packed color value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import coil3.request.`SuccessResult$$ExternalSyntheticOutline0`
import io.element.android.libraries.designsystem.components.visuallist.VisualListItemData
import io.element.android.libraries.designsystem.theme.components.Icon

class TooltipKtExternalSyntheticLambda10 private constructor(
    @JvmField val classId: Int,
    @JvmField val size: Float,
    @JvmField val color: Long,
    @JvmField val content: Any?,
) : (Any?, Any?) -> Any? {

    constructor(size: Float, color: Long, content: ComposableLambdaImpl) : this(0, size, color, content)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val companion = Modifier
        when (classId) {
            0 -> {
                // Tooltip container: a sized box providing content color and text style to its content.
                val impl = content as ComposableLambdaImpl
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                // A low two-bit value of 2 marks the inputs as unchanged. When shouldExecute
                // declines to run, skipToGroupEnd keeps the previous output, and the same check
                // guards the icon body below.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // For example, with size 200 the box spans 40 to 200 dp wide and is at least
                    // 24 dp tall; padding comes after sizeIn, so it sits inside those bounds.
                    val modifier = companion
                        .sizeIn(minWidth = Dp(40.0f), minHeight = Dp(24.0f), maxWidth = Dp(size))
                        .padding(PlainTooltipContentPadding)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(modifier)
                    // Nodes can only be emitted through an applier, and invalidApplier fails fast
                    // when there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // First composition creates a new LayoutNode, and later passes reuse the
                    // existing one. The Updater sets below apply only when the node is new or the
                    // value differs.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile {}
                    Updater<ComposeUiNode>(composer).set(modifier1, ComposeUiNode.SetModifier)
                    // Resolves the supporting-text font token to the text style that reaches the
                    // content through LocalTextStyle.
                    val value = getValue(ListTokens.SupportingTextFont, composer)
                    val local = LocalContentColor
                    val values = arrayOf(
                        `SuccessResult$$ExternalSyntheticOutline0`.m(color, local),
                        LocalTextStyle provides value,
                    )
                    CompositionLocalProvider(values, impl, composer, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Icon of a visual list item, drawn from a vector or a composable.
                val data = content as VisualListItemData
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Distinct replace-group keys keep the two branches apart, so switching
                    // between a vector and a composable icon replaces the group rather than
                    // reusing its slots.
                    val iconVector = data.iconVector
                    if (iconVector != null) {
                        composer.startReplaceGroup(1772285242)
                        // The vector is drawn as a square of size by size dp in the stored color.
                        val modifier = companion.size(Dp(size))
                        Icon(iconVector, null, modifier, Color(color), composer, 48, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1772559251)
                        `SuccessResult$$ExternalSyntheticOutline0`.m(0, composer, data.iconComposable, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    constructor(data: VisualListItemData, size: Float, color: Long) : this(1, size, color, data)
}
