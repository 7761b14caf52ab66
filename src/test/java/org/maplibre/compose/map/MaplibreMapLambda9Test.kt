/*
 * Exercises five more MaplibreMapLambda9 instances by direct invocation, each test building the
 * captured values and then reading back what the instance changed: map settings for a session, an
 * activity result registration, a keyboard action and an emoji tap, a lazy list for a space, and a
 * wheel delta fold. The settings test attaches the loop only after the first call, so it also
 * shows the values reaching the native map once a map exists. No state is shared between tests.
 */
package org.maplibre.compose.map

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic.MouseWheelScrollDelta
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil3.decode.DecodeUtils
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderEvent
import io.element.android.features.space.impl.root.SpaceState
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.compose.camera.CameraState
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.robolectric.RobolectricTestRunner
import org.maplibre.nativeffi.map.MapOptions as NativeMapOptions

// Robolectric, as the app runs there: its kotlin.* classes load outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class MaplibreMapLambda9Test {
  @Test
  fun mapSettingsWaitForTheMapAndPaddingIsPostedOnlyWhenItChanges() {
    val map = MapHandle.create(RuntimeHandle.create(), NativeMapOptions())
    val session = MlnFfiMapSession()
    val cameraState = CameraState()
    // PaddingValues takes start 16, top 8, end 0, bottom 4, and 2f..18f is the zoom range whose
    // lower bound the camera is lifted to.
    val settings = MaplibreMapLambda9(PaddingValues(16.dp, 8.dp, 0.dp, 4.dp), cameraState, 2f..18f, 0f..60f, MapOptions(), 0)
    settings(session)
    assertSame(session, cameraState.map)
    // Attaching the loop is what applies the settings from the first call, since no further call
    // comes before the checks.
    session.loop = MlnFfiMapLoop(map)
    // Top, left, bottom, right; the min zoom of 2 lifts the camera's zoom.
    assertEquals(EdgeInsets(8.0, 16.0, 4.0, 0.0), map.getCamera().padding)
    assertEquals(2.0, map.getCamera().zoom!!, 0.0)
    // With the padding zeroed on the map, calling again with the same PaddingValues leaves zero in
    // place, so padding is posted only when the computed value changes.
    map.jumpTo(CameraOptions(padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)))
    settings(session)
    assertEquals(EdgeInsets(0.0, 0.0, 0.0, 0.0), map.getCamera().padding)
    // Right-to-left puts start on the right edge, so the 16 moves from left to right: 8, 0, 4, 16.
    session.layoutDirection = LayoutDirection.Rtl
    settings(session)
    assertEquals(EdgeInsets(8.0, 0.0, 4.0, 16.0), map.getCamera().padding)
  }

  @Test
  fun resultRegistrationHandsResultsToTheCurrentCallbackUntilDisposed() {
    val registry = ActivityResultRegistry()
    val holder = ActivityResultLauncherHolder<Any?>()
    val results = mutableListOf<Any?>()
    val onResult = mutableStateOf({ result: Any? -> results.add(result) })
    // Invoking the instance registers a launcher under the key pick and returns the effect's
    // disposal.
    val disposal = MaplibreMapLambda9(holder, registry, "pick", DecodeUtils(), onResult, 1).invoke(null) as DisposableEffectResult
    assertEquals("pick", holder.launcher!!.key)
    registry.dispatchResult("pick", "photo")
    // After dispose the key is unregistered, so the late result finds no callback, dispatchResult
    // returns false, and results keeps only photo.
    disposal.dispose()
    assertEquals(listOf<Any?>("photo"), results)
    assertFalse(registry.dispatchResult("pick", "late"))
  }

  @Test
  fun accountProviderSubmitAndEmojiTapUpdateTheirStates() {
    val events = mutableListOf<Any?>()
    val sink = { event: Any? -> events.add(event) }
    val owner = FocusOwnerImpl()
    val input = mutableStateOf("abc")
    val scope = object : KeyboardActionScope {}
    // With a nonempty suffix the action appends it to the input and sends UserInputChanged; with
    // an empty one it sends Continue with the other state's value. Each call clears focus once, so
    // clears reaches 2.
    MaplibreMapLambda9(".org", sink, owner, input, mutableStateOf("typed"), 8).invoke(scope)
    MaplibreMapLambda9("", sink, owner, input, mutableStateOf("typed"), 8).invoke(scope)
    assertEquals(listOf(ConfirmAccountProviderEvent.UserInputChanged("abc.org"), ConfirmAccountProviderEvent.Continue("typed")), events)
    assertEquals("abc.org" to 2, input.value to owner.clears)

    val press = Ref.LongRef()
    val expanded = mutableStateOf(true)
    val selected = mutableIntStateOf(3)
    // The tap stores the packed offset in press, collapses expanded, sends the emoji and resets
    // the selection from 3 to -1.
    MaplibreMapLambda9(press, sink, Emoji("x"), expanded, selected, 14).invoke(Offset(1f, 2f))
    assertEquals(listOf(Offset(1f, 2f).packedValue, false, Emoji("x"), -1), listOf(press.element, expanded.value, events.last(), selected.intValue))
  }

  @Test
  fun spaceListHasItsHeaderThenChildrenKeyedByRoomOrTheEmptyState() {
    val space = SpaceRoom("!s", "S")
    val children = listOf(SpaceRoom("!a", "A"), SpaceRoom("!b", null))
    val onRoom = { _: Any? -> }
    val content = LazyListIntervalContent()
    // With children, the list gets a header interval, an interval of the two children and one more
    // single item; keys are space_header for the header and each child's RoomId.
    MaplibreMapLambda9(SpaceState(space, children, true, true), onRoom, {}, {}, onRoom, 12).invoke(content)
    assertEquals(listOf(1, 2, 1), content.intervals.map { it.count })
    assertEquals(listOf<Any?>("space_header", RoomId("!b")), listOf(content.intervals[0].key!!(0), content.intervals[1].key!!(1)))
    val empty = LazyListIntervalContent()
    // With no children the header is followed by a single item, two intervals in all.
    MaplibreMapLambda9(SpaceState(space, emptyList(), false, true), onRoom, {}, {}, onRoom, 12).invoke(empty)
    assertEquals(listOf(1, 1), empty.intervals.map { it.count })
  }

  @Test
  fun wheelDeltasAddUpAcrossCallsAndWhatRemainsAfterTheConsumedPartIsTested() {
    val logic = MouseWheelScrollingLogic()
    val accumulated = Ref.ObjectRef<MouseWheelScrollDelta>().apply { element = MouseWheelScrollDelta(Offset(0f, 0f), 0L) }
    val singleAxis = Ref.FloatRef()
    val notLow = Ref.BooleanRef()
    val fold = MaplibreMapLambda9(logic, accumulated, singleAxis, ScrollingLogic(Orientation.Vertical), notLow, 2)
    // The two queued vertical deltas, 5 and 7, sum to 12 on the single axis once folded.
    logic.channel.trySend(MouseWheelScrollDelta(Offset(1f, 5f), 10L))
    logic.channel.trySend(MouseWheelScrollDelta(Offset(0f, 7f), 20L))
    assertEquals(true, fold(4f))
    assertEquals(listOf(12f, true), listOf(singleAxis.element, notLow.element))
    // With nothing new queued, fold returns false.
    assertEquals(false, fold(0f))
    // A delta of 0.2 still makes fold return true but leaves notLow false, so notLow depends on
    // the delta's size and not only on there being one.
    logic.channel.trySend(MouseWheelScrollDelta(Offset(0f, 0.2f), 30L))
    assertEquals(true, fold(12f))
    assertFalse(notLow.element)
  }
}
