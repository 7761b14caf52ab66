/*
 * Chooses one of many bodies by classId and runs it with the single stored onClick function. Case
 * 0 is a layout measure step that reads a Dp from onClick. Every other case treats p2 as the
 * composer and p3 as the changed-flag bits. Each of those either emits its content or skips to the
 * end of its group. The content is buttons, list items, an effect or a scrolling column, and each
 * one receives onClick as its action.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.invalidApplier
import androidx.camera.view.`PreviewView$$ExternalSyntheticLambda2`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.work.Data

import coil3.disk.`DiskLruCache$launchCleanup$1`
import coil3.util.LifecyclesKt

import com.epochat.app.R
import com.belsavo.util.JavaTools

import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.preferences.impl.notifications.NotificationSettingsViewKt
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt
import io.element.android.features.preferences.impl.userstatus.UserStatusViewKt
import io.element.android.features.roomdetails.impl.RoomDetailsViewKt
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryViewKt
import io.element.android.features.space.impl.settings.SpaceSettingsViewKt
import io.element.android.features.startchat.impl.root.StartChatViewKt
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.IconSource

import kotlin.Unit
import kotlin.coroutines.Continuation
import androidx.compose.ui.res.VectorResources as MathKt
import kotlinx.coroutines.CoroutineScope

/**
 * classId is fixed for the instance and picks the branch in invoke. onClick is cast anew in each
 * branch: to a Dp provider in case 0 and to a Unit action everywhere else. A mismatched function
 * therefore fails with ClassCastException on the first invoke, not at construction.
 */
class TextFieldImplLambda20(private val classId: Int, private val onClick: Function0<*>) : Function3<Any?, Any?, Any?, Any> {

    // The second function is not used; this form always selects variant 4.
    constructor(onClick: Function0<*>, other: Function0<*>) : this(4, onClick)

    /**
     * The arguments are untyped, so each branch casts them to the scope, composer and Int flags it
     * expects. Every branch returns Unit except case 0, which returns the result of
     * measureScope.layout.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The Modifier companion is the empty chain that the size, padding and offset calls below
        // build on.
        val modifier: Modifier = Modifier
        when (classId) {
            0 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Here onClick supplies the target height. It is read on every measure pass, so a
                // changed value takes effect on the next layout.
                val dp = onClick.invoke() as Dp

                val goneMargin = dp.value
                // The check against Float.NaN chooses between rounding the Dp to pixels and using
                // 0. The result is then clamped into the incoming height range. For example, 48 dp
                // at density 2 gives 96 px, and with maxHeight 80 constrainHeight yields 80.
                val constHeight = ConstraintsKt.constrainHeight_K40F9xA((if (!Dp.equals_impl0(goneMargin, Float.NaN)) measureScope.roundToPx_0680j_4(goneMargin) else 0), constraints.value)
                // Default mask 11 keeps minWidth, maxWidth and maxHeight from the incoming
                // constraints and replaces only minHeight with constHeight. The child is therefore
                // at least that tall but never taller than the parent allows.
                val placeablecustomlyShaped = measurable.measure_BRTryo0(Constraints.`copy_Zbe2FdA$default`(constraints.value, 0, 0, constHeight, 0, 11))
                // The layout takes the child's measured size, so the reported height includes the
                // forced minimum. Placing the child is left to the lambda built from the
                // placeable.
                return measureScope.layout(placeablecustomlyShaped.width, placeablecustomlyShaped.height, emptyMap(), `BadgeKt$$ExternalSyntheticLambda5`(placeablecustomlyShaped, 16))
            }

            1 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                // When the 0x11 bits of the flags are exactly 16, no input changed and the
                // composer may skip. For example, num 16 may skip, while num 17 also sets bit 0,
                // which is passed as the force flag. The same test guards every composable branch
                // below.
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val str = JavaTools.stringResource(R.string.action_continue, gapComposer)
                    // A full-width button labelled from action_continue, with onClick as its
                    // action.
                    IconKt.Button(str, onClick as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, false, false, null, gapComposer, 384, 248)
                } else {
                    // When skipped, the composer keeps the slots written by the last run instead
                    // of emitting the button again.
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            2 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (composer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val skip = JavaTools.stringResource(R.string.action_skip, composer)
                    // A text button labelled from action_skip. Unlike case 1, no modifier is
                    // passed.
                    IconKt.TextButton(skip, onClick as Function0<Unit>, null, false, null, false, false, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            3 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val startChat = JavaTools.stringResource(R.string.action_start_chat, gapComposer)
                    // The drawable is loaded as a vector and wrapped as an IconSource, so the
                    // button receives it together with the label.
                    val actionVector = IconSource.Vector(MathKt.vectorResource(R.drawable.ic_compound_compose, 6, gapComposer))
                    IconKt.Button(startChat, onClick as Function0<Unit>, null, false, null, false, false, actionVector, gapComposer, 0, 124)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            4 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val createSpace = JavaTools.stringResource(R.string.action_create_space, gapComposer)
                    IconKt.Button(createSpace, onClick as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, false, false, null, gapComposer, 384, 248)
                    // An empty replace group follows the button. Its key must stay the same across
                    // compositions so the slot table lines up on recomposition.
                    gapComposer.startReplaceGroup(-838176772)
                    gapComposer.endReplaceGroup()
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            5 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // All content is delegated to Buttons. Changed flags of 0 are passed, so the
                    // callee works out for itself whether onClick changed.
                    LifecyclesKt.Buttons(onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            6 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                var num = (p3 as Int).toInt()
                // Bits 1–2 hold the scope's change state. When the caller left them unknown (0),
                // the composer compares the scope: 4 means changed and 2 means the same.
                if ((num and 6) == 0) {
                    num = num or (if (gapComposer.changed(columnScopeInstance)) 4 else 2)
                }
                // Mask 0x13 also covers the scope bits, so skipping needs an unchanged scope as
                // well. For example, num 16 with the same scope becomes 18, and 18 and 0x13 is 18,
                // so it may skip. With a changed scope it becomes 20, and 20 and 0x13 is 16, so it
                // runs.
                if (gapComposer.shouldExecute((num and 0x13) != 18, num and 1)) {
                    // Only bits 1–3, which carry the scope's change state, are forwarded. The
                    // callee can then do its own skip check on the scope.
                    LifecyclesKt.Buttons(columnScopeInstance, onClick as Function0<Unit>, gapComposer, num and 0xe)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            7 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // Same pattern as case 5, through the Buttons reached via Data.Companion,
                    // again with changed flags of 0.
                    Data.Companion.Buttons(onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            8 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // A list item whose only supplied content is a fixed composable lambda.
                    // onClick is its action, and the remaining slots are null or false.
                    IconKt.ListItem(null, null, null, null, null, false, false, onClick as Function0<Unit>, NotificationSettingsViewKt.`_lambda$_2014588395` as Function2<Composer, Int, Unit>, gapComposer, 100663296, 127)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            9 -> {
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // An icon button whose icon content is a fixed lambda. No modifier is passed,
                    // so only onClick varies between instances.
                    IconKt.IconButton(onClick as Function0<Unit>, null, false, null, null, NotificationSettingsViewKt.`lambda$413294904`, gapComposer, 196608, 30)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            10 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (composer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // The view receives onClick as its only input, with changed flags of 0.
                    PreferencesRootViewKt.DeveloperPreferencesView(onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            11 -> {
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // Shifts the icon button 12 dp along x. Default mask 2 leaves y at its
                    // default.
                    val offset = OffsetKt.`offset_VpY3zN4$default`(modifier, 12f, 2)
                    IconKt.IconButton(onClick as Function0<Unit>, offset, false, null, null, UserStatusViewKt.`_lambda$_41203324`, gapComposer, 196656, 28)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            12 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // An invite row with onClick as its action and changed flags of 0.
                    RoomDetailsViewKt.InviteItem(onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            13 -> {
                val lazyItemScopeImpl = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (composer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // A full-width loading indicator, emitted every time this item composes and is
                    // not skipped.
                    RoomDirectoryViewKt.LoadMoreIndicator(SizeKt.fillMaxWidth(modifier, 1f), composer, 6)
                    // This is remember keyed on onClick. The suspend block is rebuilt only when
                    // onClick changed or nothing is stored yet (Empty). Otherwise the stored block
                    // is reused across recompositions.
                    val changed = composer.changed(onClick)
                    var launchCleanupAction = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (changed || launchCleanupAction === empty) {
                        launchCleanupAction = `DiskLruCache$launchCleanup$1`(onClick as Function0<Unit>, null, 26)
                        composer.updateRememberedValue(launchCleanupAction)
                    }

                    // The effect is keyed on onClick. It starts when the item enters composition,
                    // restarts when onClick changes, and is cancelled when the item leaves.
                    LaunchedEffect(onClick, launchCleanupAction as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            14 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val signInAgain = JavaTools.stringResource(R.string.action_sign_in_again, gapComposer)
                    // A full-width button labelled from action_sign_in_again, with onClick as its
                    // action.
                    IconKt.Button(signInAgain, onClick as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, false, false, null, gapComposer, 384, 248)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            15 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // A settings row that receives onClick and null for its second parameter.
                    SpaceSettingsViewKt.SecurityAndPrivacyItem(onClick as Function0<Unit>, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            16 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // Same shape as case 15, emitting the leave row instead.
                    SpaceSettingsViewKt.LeaveSpaceItem(onClick as Function0<Unit>, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            17 -> {
                val lazyItemScopeImpl = p1 as LazyItemScopeImpl
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val roomAddress = JavaTools.stringResource(R.string.screen_start_chat_join_room_by_address_action, gapComposer)
                    // An action row with the room icon and the join-by-address label. Cases 18 and
                    // 19 differ only in icon and text.
                    StartChatViewKt.CreateRoomActionButton(R.drawable.ic_compound_room, roomAddress, onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            18 -> {
                val lazyItemScopeImpl = p1 as LazyItemScopeImpl
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val roomAction = JavaTools.stringResource(R.string.screen_create_room_action_create_room, gapComposer)
                    StartChatViewKt.CreateRoomActionButton(R.drawable.ic_compound_plus, roomAction, onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            19 -> {
                val lazyItemScopeImpl = p1 as LazyItemScopeImpl
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val searchTitle = JavaTools.stringResource(R.string.screen_room_directory_search_title, gapComposer)
                    StartChatViewKt.CreateRoomActionButton(R.drawable.ic_compound_list_bulleted, searchTitle, onClick as Function0<Unit>, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            20 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val done = JavaTools.stringResource(R.string.action_done, gapComposer)
                    // A full-width Done button followed by an invisible button. Cases 20 and 21
                    // emit the same content.
                    IconKt.Button(done, onClick as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, false, false, null, gapComposer, 384, 248)
                    IconKt.InvisibleButton(null, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            21 -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    val done = JavaTools.stringResource(R.string.action_done, gapComposer)
                    IconKt.Button(done, onClick as Function0<Unit>, SizeKt.fillMaxWidth(modifier, 1f), false, null, false, false, null, gapComposer, 384, 248)
                    IconKt.InvisibleButton(null, null, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                val columnScopeInstance = p1 as ColumnScopeInstance
                val gapComposer = p2 as GapComposer
                val num = (p3 as Int).toInt()
                if (gapComposer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // The modifier chain applies full width, then 16 dp horizontal padding (mask 2
                    // leaves vertical at its default), then scrolling driven by a scroll state.
                    // That state is remembered in this composition, so the position survives
                    // recomposition.
                    val copy = ImageKt.`scroll$default`(OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(modifier, 1f), 16f, 0f, 2), ImageKt.rememberScrollState(gapComposer), true)
                    val centerHorizontally = Alignment.Companion.CenterHorizontally
                    // Children are spaced 16 dp apart and centred horizontally by the column
                    // policy built on the next line.
                    val arrangementSpacedAligned = Arrangement.SpacedAligned(16f, true, `PreviewView$$ExternalSyntheticLambda2`(4))
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementSpacedAligned, centerHorizontally, gapComposer, 54)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, so the setters below can write them onto it.
                    val rememberedComposition = gapComposer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = gapComposer.currentCompositionLocalMap
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, copy)
                    // Emitting a node needs an applier. Without one no UI node can be built, so
                    // this branch throws.
                    if (gapComposer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    } else {
                        // Starts a reusable node group. A new LayoutNode is created while
                        // inserting; otherwise the existing node is reused.
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(LayoutNode.Constructor)
                        } else {
                            gapComposer.useNode()
                        }

                        // Each set writes to the node only when the value differs from the one
                        // stored in the slot table.
                        Updater<ComposeUiNode>(gapComposer).set(columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(gapComposer).set(currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(gapComposer).set(rememberedComposition, ComposeUiNode.Companion.SetCompositeKeyHash)
                        // Reconcile with an empty block adds no extra per-node updates.
                        Updater<ComposeUiNode>(gapComposer).reconcile {}
                        Updater<ComposeUiNode>(gapComposer).set(materialized, ComposeUiNode.Companion.SetModifier)
                        // The column's content is an alert icon, then the warning text, then the
                        // OK button, in that order.
                        BigIcon.invoke(BigIcon.Style.AlertSolid, null, gapComposer, 390, 2)
                        val msg = JavaTools.stringResource(R.string.screen_media_upload_preview_caption_warning, gapComposer)
                        val style: TextStyle = TypographyTokens.fontBodyMdRegular
                        val colors = ElementTheme.getColors(gapComposer)
                        val textAlign = TextAlign(3)
                        // The warning text uses the body typography and the theme's primary text
                        // colour. The remaining arguments keep their defaults.
                        TextKt.Text_Nvy7gAk(msg, null, colors.textPrimary, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, style, gapComposer, 0, 0, 130042)
                        // Mask 1 keeps horizontal padding at its default and adds 16 dp of
                        // vertical padding around the OK button.
                        val `modifierm2268paddingVpY3zN4$default` = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(modifier, 1f), 0f, 16f, 1)
                        val okStr = JavaTools.stringResource(R.string.action_ok, gapComposer)
                        // An outlined OK button whose action is onClick, the same function every
                        // branch uses.
                        IconKt.OutlinedButton(okStr, onClick as Function0<Unit>, `modifierm2268paddingVpY3zN4$default`, false, null, false, false, null, gapComposer, 384, 248)
                        // Closes the node opened by startReusableNode. Every started node must end
                        // before returning, or the slot table is left unbalanced.
                        gapComposer.endNode()
                    }

                    return Unit
                } else {
                    gapComposer.skipToGroupEnd()
                    return Unit
                }
            }
        }
    }
}
