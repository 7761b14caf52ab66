package org.maplibre.compose.map

import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.foundation.gestures.ForEachGestureKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`TabKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.tracing.TraceApi29Impl
import app.cash.sqldelight.coroutines.`FlowQuery$asFlow$1`
import coil3.decode.DecodeUtils
import io.element.android.appnav.`RootFlowNode$observeNavState$1`
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.`CallScreenPresenter$present$lambda$12$0$$inlined$onDispose$1`
import io.element.android.features.home.impl.HomeEvent
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.home.impl.HomeState
import io.element.android.features.home.impl.search.GlobalSearchItems
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderEvent
import io.element.android.features.messages.impl.timeline.`TimelineViewKt$$ExternalSyntheticLambda7`
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryState
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.poll.impl.create.`CreatePollViewKt$$ExternalSyntheticLambda4`
import io.element.android.features.space.impl.root.SpaceState
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.features.space.impl.root.`SpaceViewKt$$ExternalSyntheticLambda4`
import io.element.android.features.startchat.impl.components.`SearchUserBarKt$SearchUserBar$lambda$2$0$0$$inlined$itemsIndexed$default$3`
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.roomselect.impl.RoomSelectItems
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.wysiwyg.EditorEditTextFunctionLambda
import io.element.android.wysiwyg.compose.RichTextEditorStyle
import io.element.android.x.intent.SafeUriHandler
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlin.reflect.jvm.internal.impl.resolve.`OverridingUtil$7`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda2`
import kotlinx.coroutines.launch
import okhttp3.`Handshake$$ExternalSyntheticLambda0`
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.layers.`AnchorKt$$ExternalSyntheticLambda0`
import org.maplibre.compose.sources.`Source$$ExternalSyntheticLambda2`
import org.maplibre.nativeffi.camera.EdgeInsets
import timber.log.Timber

/** Single-argument lambdas merged into one class; [ktlintAdapterEntry] selects the body that runs. */
public class MaplibreMapLambda9(
    public val currentOnBackClick: Any?,
    public val focusManager: Any?,
    public val mode: Any?,
    public val focusRequester: Any?,
    public val listState: Any?,
    public val ktlintAdapterEntry: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a0: Any?): Any? {
        return when (ktlintAdapterEntry) {
            // Pushes padding, camera, range, render and tile options of the composition into the map session.
            0 -> {
                // Slots for this entry: currentOnBackClick holds the padding, focusManager the
                // camera state, mode and focusRequester the two float ranges, and listState the
                // map options. a0 must be the session.
                val padding = currentOnBackClick as PaddingValues
                val cameraState = focusManager as CameraState
                val range = mode as ClosedRange<Float>
                val secondRange = focusRequester as ClosedRange<Float>
                val options = listState as MapOptions
                val session = a0 as MlnFfiMapSession
                // Left and right are resolved with the session's layout direction, so start and
                // end padding swap sides in right-to-left layouts. PaddingValues(start = 16.dp)
                // gives left 16 and right 0 in LTR, but left 0 and right 16 in RTL. The four
                // numbers are Dp values, not pixels, in top, left, bottom, right order.
                val layoutDirection = session.layoutDirection
                val insets = EdgeInsets(
                    padding.calculateTopPadding().value.toDouble(),
                    padding.calculateLeftPadding(layoutDirection).value.toDouble(),
                    padding.calculateBottomPadding().value.toDouble(),
                    padding.calculateRightPadding(layoutDirection).value.toDouble(),
                )
                // The session keeps the last insets it was given, and an update is posted only
                // when the new insets differ. The cache is written before posting, so a repeat
                // call with equal padding posts nothing.
                if (session.cameraPadding != insets) {
                    session.cameraPadding = insets
                    session.postWhenMapExists(
                        `AnchorKt$$ExternalSyntheticLambda0`(24),
                        `Source$$ExternalSyntheticLambda2`(21, session, insets),
                    )
                }
                // The camera state is pointed at this session on every call.
                // MapCallbacks.onCameraMoved and onStyleChanged update camera state only for the
                // session stored here, so without this link camera and viewport changes from the
                // map would be ignored.
                cameraState.map = session
                // The four bound updates are posted on every call with no change check. They go in
                // the order range start, range end, secondRange start, secondRange end, each
                // converted from Float to Double. The integer passed with each value tells the
                // session which bound it sets.
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    EditorEditTextFunctionLambda(13, `MlnFfiMapSession$$ExternalSyntheticLambda1`(0, range.start.toDouble())),
                )
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    EditorEditTextFunctionLambda(13, `MlnFfiMapSession$$ExternalSyntheticLambda1`(2, range.endInclusive.toDouble())),
                )
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    EditorEditTextFunctionLambda(13, `MlnFfiMapSession$$ExternalSyntheticLambda1`(3, secondRange.start.toDouble())),
                )
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    EditorEditTextFunctionLambda(13, `MlnFfiMapSession$$ExternalSyntheticLambda1`(1, secondRange.endInclusive.toDouble())),
                )
                // Render options are reposted on every call. Tile LOD options below are instead
                // compared with the session's cached copy and posted only when they change, as the
                // padding is.
                val renderOptions = options.renderOptions
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    `Source$$ExternalSyntheticLambda2`(14, renderOptions),
                )
                val tileLodOptions = options.tileLodOptions
                if (tileLodOptions != session.tileLodOptions) {
                    session.tileLodOptions = tileLodOptions
                    session.postWhenMapExists(
                        `AnchorKt$$ExternalSyntheticLambda0`(24),
                        `Source$$ExternalSyntheticLambda2`(13, tileLodOptions),
                    )
                }
                // This post carries no value from the composition and is issued after all the
                // settings above on every call.
                session.postWhenMapExists(
                    `AnchorKt$$ExternalSyntheticLambda0`(24),
                    EditorEditTextFunctionLambda(13, `MlnFfiMapSession$$ExternalSyntheticLambda7`(0)),
                )
                Unit
            }
            1 -> {
                // Slots here hold the launcher holder, the registry, the registration key, the
                // contract and a MutableState handed to the result callback. The
                // DisposableEffectScope argument is only type-checked and may be null. Each run
                // registers again under the same key and replaces holder.launcher. The returned
                // object, built from holder, is the value handed back for disposal.
                val holder = currentOnBackClick as ActivityResultLauncherHolder<Any?>
                val registry = focusManager as ActivityResultRegistry
                val key = mode as String
                val contract = focusRequester as DecodeUtils
                val state = listState as MutableState<*>
                a0 as DisposableEffectScope?
                holder.launcher = registry.register(
                    key,
                    contract,
                    `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(2, state),
                )
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(1, holder)
            }
            2 -> {
                // Returns true when a pending wheel delta was read and folded in, and false
                // otherwise. The three Ref fields are written only in the true case. a0 is the
                // part of the delta already consumed.
                val logic = currentOnBackClick as MouseWheelScrollingLogic
                val accumulatedDelta = focusManager as Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>
                val singleAxisDelta = mode as Ref.FloatRef
                val scrollingLogic = focusRequester as ScrollingLogic
                val notLowDelta = listState as Ref.BooleanRef
                val consumedDelta = a0 as Float
                // A null sum means nothing was pending; then neither the velocity trackers nor the
                // Refs change.
                val delta = MouseWheelScrollingLogic.sumOrNull(logic.channel)
                if (delta != null) {
                    // Both trackers get the same timestamp. The x component goes to the contentMap
                    // tracker and the y component to the containerMap tracker.
                    val velocityTracker = logic.velocityTracker
                    val timeMillis = delta.timeMillis
                    val value = delta.value
                    (velocityTracker.contentMap as VelocityTracker1D).addDataPoint(timeMillis, value.x)
                    (velocityTracker.containerMap as VelocityTracker1D).addDataPoint(timeMillis, value.y)
                    // The running total grows across calls, so the single-axis value below is
                    // derived from everything accumulated so far, not just this batch.
                    val sum = accumulatedDelta.element.plus(delta)
                    accumulatedDelta.element = sum
                    singleAxisDelta.element = scrollingLogic.toSingleAxisDeltaFromAngle(scrollingLogic.reverseIfNeeded(sum.value))
                    // The low-delta test is applied to what remains after the consumed part. With
                    // an accumulated single-axis delta of 12 and 4 already consumed, 8 is tested.
                    notLowDelta.element = !ForEachGestureKt.isLowScrollingDelta(singleAxisDelta.element - consumedDelta)
                }
                delta != null
            }
            // Draws the text cursor, snapped to whole pixels and kept inside the drawing bounds.
            3 -> {
                val cursorState = currentOnBackClick as CursorAnimationState
                val mapping = focusManager as OffsetMapping
                val value = mode as TextFieldValue
                val textFieldState = focusRequester as LegacyTextFieldState
                val brush = listState as Brush
                val scope = a0 as LayoutNodeDrawScope
                // Content is drawn first so the cursor line lands on top of the text.
                scope.drawContent()
                val alpha = cursorState.cursorAlpha
                // With zero alpha, neither the offset mapping nor the layout is consulted and
                // nothing is drawn.
                if (alpha != 0f) {
                    // The selection start is an original-text offset, while the layout describes
                    // the transformed text. It is therefore mapped before the cursor rectangle is
                    // requested.
                    val transformedOffset = mapping.originalToTransformed(value.selection.start)
                    val layoutResult = textFieldState.layoutResult
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(transformedOffset)
                    } else {
                        // Before any layout result exists, the cursor falls back to an empty
                        // rectangle at the origin, which gives a zero-height line at the left
                        // edge.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    // The width is 2 dp floored to whole pixels and never below one. At density
                    // 2.625 it is 5.25, floored to 5; at density 0.4 it is 0.8, floored to 0 and
                    // raised to 1.
                    var cursorWidth = floor(with(scope) { 2.dp.toPx() })
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2f
                    var cursorX = cursorRect.left + halfWidth
                    // The centre is clamped so the whole stroke stays inside the drawing width.
                    // With width 100 and a 5 px cursor, halfWidth is 2.5, so a cursor left edge of
                    // 99 gives 101.5, which is clamped to 97.5.
                    val maxX = scope.size.width - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // This lower clamp runs second, so when the drawing is narrower than the
                    // cursor the centre ends at halfWidth.
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth
                    }
                    // Snapping keeps the stroke on whole pixels. An odd width is centred on a half
                    // pixel, so 5 px at 97.5 covers 95 to 100. An even width is centred on a whole
                    // pixel, so 4 px at 50 covers 48 to 52.
                    val x = if (cursorWidth.toInt() % 2 == 1) floor(cursorX) + 0.5f else round(cursorX)
                    scope.drawLine(
                        brush,
                        Offset(x, cursorRect.top),
                        Offset(x, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = alpha,
                    )
                }
                Unit
            }
            4 -> {
                val value = currentOnBackClick as TextFieldValue
                val adapter = focusManager as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = mode as ImeOptions
                val onEditCommand = focusRequester as `AppBarKt$$ExternalSyntheticLambda10`
                val onImeActionPerformed = listState as (ImeAction) -> Unit
                val request = a0 as LegacyTextInputMethodRequest
                // The request is filled with the captured text value, the IME options and both
                // callbacks. The text field state, selection manager and view configuration come
                // from the adapter's current modifier node, and all three are set to null when the
                // adapter has none.
                val textInputModifierNode = adapter.textInputModifierNode
                request.state = value
                request.imeOptions = imeOptions
                request.onEditCommand = onEditCommand
                request.onImeActionPerformed = onImeActionPerformed
                request.legacyTextFieldState = textInputModifierNode?.legacyTextFieldState
                request.textFieldSelectionManager = textInputModifierNode?.textFieldSelectionManager
                // The view configuration is read as a composition local at that node, so it is the
                // value in effect where the node sits in the composition.
                request.viewConfiguration = textInputModifierNode?.let {
                    it.currentValueOf(LocalViewConfiguration) as ViewConfiguration
                }
                Unit
            }
            5 -> {
                val layout = currentOnBackClick as PopupLayout
                val onDismissRequest = focusManager as () -> Unit
                val properties = mode as PopupProperties
                val testTag = focusRequester as String
                val direction = listState as LayoutDirection
                a0 as DisposableEffectScope?
                layout.windowManager.addView(layout, layout.params)
                layout.updateParameters(onDismissRequest, properties, testTag, direction)
                `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(0, layout)
            }
            6 -> {
                val scope = currentOnBackClick as CoroutineScope
                val presenter = focusManager as CallScreenPresenter
                val state = mode as MutableState<*>
                val secondState = focusRequester as MutableState<*>
                val text = listState as String
                a0 as DisposableEffectScope
                // The coroutine receives the presenter, both states and the text. The launched job
                // is not kept, and the returned disposal object is built from the presenter alone.
                scope.launch(
                    block = `FlowQuery$asFlow$1`(presenter, state, secondState, text, null, 27) as suspend CoroutineScope.() -> Unit,
                )
                `CallScreenPresenter$present$lambda$12$0$$inlined$onDispose$1`(presenter, 0)
            }
            7 -> {
                val state = currentOnBackClick as HomeState
                val firstListState = focusManager as LazyListState
                val secondListState = mode as LazyListState
                val scope = focusRequester as CoroutineScope
                val behavior = listState as EnterAlwaysScrollBehavior
                val item = a0 as HomeNavigationBarItem
                // Tapping the already-selected item launches a coroutine on that tab's list state
                // with the scroll behavior and sends no event. Tapping any other item only sends
                // SelectHomeNavigationBarItem.
                if (item == state.currentHomeNavigationBarItem) {
                    // Ordinal 0 uses the first list state and 1 the second. Any other ordinal
                    // throws NoWhenBranchMatchedException, but only when that item is tapped while
                    // already selected.
                    val selectedListState = when (item.ordinal) {
                        0 -> firstListState
                        1 -> secondListState
                        else -> throw NoWhenBranchMatchedException()
                    }
                    scope.launch(
                        block = `RootFlowNode$observeNavState$1`(selectedListState, behavior, null, 24) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    state.eventSink.invoke(HomeEvent.SelectHomeNavigationBarItem(item))
                }
                Unit
            }
            8 -> {
                val suffix = currentOnBackClick as String
                val eventSink = focusManager as (Any?) -> Any?
                val owner = mode as FocusOwner
                val userInput = focusRequester as MutableState<String>
                val submittedInput = listState as MutableState<String>
                a0 as KeyboardActionScope
                // A non-empty suffix is appended to the typed input and reported as
                // UserInputChanged without continuing: typing abc with suffix .org stores and
                // sends abc.org. Focus is cleared in both branches. The owner must be a
                // FocusOwnerImpl, or the cast throws after the input has already changed.
                if (suffix.length > 0) {
                    val newInput = userInput.value + suffix
                    userInput.value = newInput
                    eventSink.invoke(ConfirmAccountProviderEvent.UserInputChanged(newInput))
                    (owner as FocusOwnerImpl).clearFocus_2(true)
                } else {
                    (owner as FocusOwnerImpl).clearFocus_2(true)
                    // With an empty suffix, Continue carries submittedInput, a separate state from
                    // userInput that is not modified here.
                    val value = submittedInput.value
                    eventSink.invoke(ConfirmAccountProviderEvent.Continue(value))
                }
                Unit
            }
            9 -> {
                val items = currentOnBackClick as ImmutableList<*>
                val firstText = focusManager as String
                val secondText = mode as String
                val avatarData = focusRequester as AvatarData
                val onItemAction = listState as (Any?) -> Any?
                val listContent = a0 as LazyListIntervalContent
                // One lazy item is created per element. Keys come from this key factory applied to
                // each element, and content types from the second helper. Every item is drawn by
                // one shared composable that captures the whole list, both strings, the avatar and
                // the item action.
                val keyFactory = `TimelineViewKt$$ExternalSyntheticLambda7`(5)
                listContent.items(
                    items.size,
                    `OverridingUtil$7`(22, keyFactory, items),
                    RoomSelectItems(13, items),
                    ComposableLambdaImpl(
                        802480018,
                        `SearchUserBarKt$SearchUserBar$lambda$2$0$0$$inlined$itemsIndexed$default$3`(items, firstText, secondText, avatarData, onItemAction),
                        true,
                    ),
                )
                Unit
            }
            10 -> {
                val summary = currentOnBackClick as ReactionSummaryState.Summary
                val selectedState = focusManager as MutableState<*>
                val scope = mode as CoroutineScope
                val pagerState = focusRequester as DefaultPagerState
                val secondState = listState as State<*>
                val listContent = a0 as LazyListIntervalContent
                val reactions = summary.reactions
                // The key factory is null, so the lazy list keys these items by position. Each
                // reaction item is drawn by a composable that shares the selected state, scope,
                // pager state and second state.
                listContent.items(
                    reactions.size,
                    null,
                    RoomSelectItems(15, reactions),
                    ComposableLambdaImpl(
                        802480018,
                        `SearchUserBarKt$SearchUserBar$lambda$2$0$0$$inlined$itemsIndexed$default$3`(reactions, selectedState, scope, pagerState, secondState),
                        true,
                    ),
                )
                Unit
            }
            11 -> {
                val state = currentOnBackClick as CreatePollState
                val firstRequester = focusManager as FocusRequester
                val secondRequester = mode as FocusRequester
                val scope = focusRequester as CoroutineScope
                val lazyListState = listState as LazyListState
                val listContent = a0 as LazyListIntervalContent
                // The order is a header item, one item per answer, an add-answer item only when
                // canAddAnswer is true, then a closing item. None of them has a key, so every item
                // after the answers shifts position when an answer is added or removed.
                listContent.item(
                    key = null,
                    content = ComposableLambdaImpl(-1340063234, `TabKt$$ExternalSyntheticLambda0`(25, state, firstRequester), true),
                )
                val answers = state.answers
                listContent.items(
                    answers.size,
                    null,
                    RoomSelectItems(17, answers),
                    ComposableLambdaImpl(
                        2039820996,
                        GlobalSearchItems(answers, state, secondRequester, 4),
                        true,
                    ),
                )
                if (state.canAddAnswer) {
                    listContent.item(
                        key = null,
                        content = ComposableLambdaImpl(
                            1484201369,
                            `SnackbarHostKt$$ExternalSyntheticLambda1`(state, scope, lazyListState, secondRequester, 8),
                            true,
                        ),
                    )
                }
                listContent.item(
                    key = null,
                    content = ComposableLambdaImpl(-258981771, `CreatePollViewKt$$ExternalSyntheticLambda4`(state, 0), true),
                )
                Unit
            }
            12 -> {
                val state = currentOnBackClick as SpaceState
                val headerCallback = focusManager as (Any?) -> Any?
                val emptyStateAction = mode as () -> Unit
                val secondEmptyStateAction = focusRequester as () -> Unit
                val childCallback = listState as (Any?) -> Any?
                val listContent = a0 as LazyListIntervalContent
                val spaceInfo = state.spaceInfo
                val hasMoreToLoad = state.hasMoreToLoad
                // The header uses the fixed key space_header, so it keeps its identity however the
                // children below change.
                listContent.item(
                    key = "space_header",
                    content = ComposableLambdaImpl(
                        1750393590,
                        `BufferedChannel$$ExternalSyntheticLambda2`(state, spaceInfo, headerCallback, 25),
                        true,
                    ),
                )
                val children = state.children
                // The empty-state item replaces the list only when there are no children, editing
                // is allowed and nothing more is loading. With no children and no edit rights, the
                // else branch runs and adds zero child items, leaving just the header. With no
                // children while more is loading, it adds only the loading item.
                if (children.isEmpty() && state.canEditSpaceGraph && !hasMoreToLoad) {
                    listContent.item(
                        key = null,
                        content = ComposableLambdaImpl(
                            425795473,
                            SpaceViewLambda24(emptyStateAction, secondEmptyStateAction, 0),
                            true,
                        ),
                    )
                } else {
                    val keyFactory = SpaceViewLambda25(0)
                    listContent.items(
                        children.size,
                        `OverridingUtil$7`(12, keyFactory, children),
                        RoomSelectItems(2, children),
                        ComposableLambdaImpl(
                            2039820996,
                            GlobalSearchItems(children, state, childCallback, 5),
                            true,
                        ),
                    )
                    // The loading item is appended after the last child, and only while
                    // hasMoreToLoad is true.
                    if (hasMoreToLoad) {
                        listContent.item(
                            key = null,
                            content = ComposableLambdaImpl(1072142901, `SpaceViewKt$$ExternalSyntheticLambda4`(state, 1), true),
                        )
                    }
                }
                Unit
            }
            // Opens the link under the tapped position, or runs the plain click action if there is none.
            13 -> {
                val layoutResultState = currentOnBackClick as MutableState<TextLayoutResult?>
                val text = focusManager as AnnotatedString
                val tag = mode as String
                val onClick = focusRequester as () -> Any?
                val uriHandler = listState as SafeUriHandler
                val offset = a0 as Offset
                val layoutResult = layoutResultState.value
                // Without a layout result the tap is ignored entirely, and onClick is not called
                // either.
                if (layoutResult != null) {
                    // The tap offset becomes a character offset, used as both start and end so
                    // that only annotations covering that character match. Link annotations are
                    // converted to ranges carrying the given tag and placed before string
                    // annotations, so a link wins when both cover the character.
                    val position = layoutResult.multiParagraph.getOffsetForPosition(offset)
                    val annotations = text.getLinkAnnotations(position, position).map {
                        AnnotatedString.Range(item = it.item, start = it.start, end = it.end, tag = tag)
                    } + text.getStringAnnotations(tag = tag, start = position, end = position)
                    if (annotations.isEmpty()) {
                        onClick.invoke()
                    } else {
                        val item = annotations.first().item
                        // Only the first match is used. A URL link opens its url and a String item
                        // is opened as a URI. Any other link annotation is only logged; it is
                        // neither opened nor passed to onClick.
                        if (item is LinkAnnotation.Url) {
                            uriHandler.openUri(item.url)
                        } else if (item is String) {
                            uriHandler.openUri(item)
                        } else {
                            Timber.e("Unknown link annotation: $item")
                        }
                    }
                }
                Unit
            }
            14 -> {
                val pressPosition = currentOnBackClick as Ref.LongRef
                val onEmojiClick = focusManager as (Any?) -> Any?
                val emoji = mode as Emoji
                val expandedState = focusRequester as MutableState<Boolean>
                val selectedIndex = listState as ParcelableSnapshotMutableIntState
                // The press position is stored first; then the menu is collapsed, the emoji goes
                // to the callback and the selected index is set to -1, in that order on every tap.
                pressPosition.element = (a0 as Offset).packedValue
                expandedState.value = false
                onEmojiClick.invoke(emoji)
                selectedIndex.intValue = -1
                Unit
            }
            // Syncs the markdown editor view with the editor state: style, text and selection.
            else -> {
                val contentDescription = currentOnBackClick as String
                val style = focusManager as RichTextEditorStyle
                val state = mode as MarkdownTextEditorState
                val updater = focusRequester as MentionSpanUpdater
                val onEnter = listState as () -> Any?
                val text = a0 as MarkdownEditText
                // Description, style and the enter-key listener are reapplied on every call, so
                // the view always uses the latest onEnter lambda.
                text.contentDescription = contentDescription
                TraceApi29Impl.applyStyleInCompose(text, style)
                text.setOnEnterKeyListener(`Handshake$$ExternalSyntheticLambda0`(7, onEnter))
                val value = state.text.value
                // Mention spans are updated from the state's text value before that value is
                // shown.
                updater.updateMentionSpans(value)
                if (state.text.needsDisplaying) {
                    // The view text is replaced only when the state marks it as needing display.
                    // isModifyingText is true just for the clear and append, and the state is then
                    // updated from the view's editable with false.
                    text.isModifyingText = true
                    text.editableText.clear()
                    text.editableText.append(value)
                    text.isModifyingText = false
                    state.text.update(text.editableText, false)
                }
                val first = state.selection.first
                val last = state.selection.last
                // A selection is applied only when it differs from the view's and both ends lie in
                // 0..length inclusive, so a cursor after the last character is allowed. With 5
                // characters, 5..5 is applied, while 3..7 is skipped and the view keeps its old
                // selection.
                val validRange = 0..text.editableText.length
                if (text.selectionStart != first || text.selectionEnd != last) {
                    if (first in validRange && last in validRange) {
                        text.setSelection(state.selection.first, state.selection.last)
                    }
                }
                Unit
            }
        }
    }
}
