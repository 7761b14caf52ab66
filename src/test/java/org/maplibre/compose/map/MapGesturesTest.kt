/*
 * Tests gesture handling of MlnFfiMapSession on a native map: pan and zoom transitions that
 * suspend until released, gesture tokens, camera changes from the rotate, tilt, zoom and move
 * lambdas, and clamping to the map's zoom and pitch bounds. JUnit makes a new instance per test,
 * so each test gets its own runtime, map and session, and close releases the map before the
 * runtime afterwards.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import io.element.android.wysiwyg.EditorEditTextFunctionLambda
import kotlin.math.pow
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.MapOptions
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.spatialk.units.Length

class MapGesturesTest {
  private val runtime = RuntimeHandle.create()
  private val map = MapHandle.create(runtime, MapOptions(200, 100, 1.0))
  private val session = MlnFfiMapSession().also { it.loop = MlnFfiMapLoop(map) }

  @After
  fun close() {
    map.close()
    runtime.close()
  }

  @Test
  fun panAndZoomAreTransitionsHeldUntilTheirEnd() = runBlocking {
    map.jumpTo(CameraOptions(center = LatLng(0.0, 0.0), zoom = 1.0))
    // UNDISPATCHED runs the pan up to its first suspension at once, so the camera and token can be
    // checked while it still waits.
    val pan = launch(start = CoroutineStart.UNDISPATCHED) {
      panTransition(session, GestureToken(5), 256.0, 0.0, GestureOptions(300.milliseconds), 0)
    }
    // 256 pixels of a 1024-pixel world at zoom 1 are a quarter turn; the content follows the finger.
    assertEquals(-90.0, map.getCamera().center!!.longitude, 1e-9)
    assertEquals(GestureToken(5), session.activeGestureToken)
    assertTrue(pan.isActive)
    // Resuming the waiter stored under the current transition id lets the pan finish, and remove
    // takes it out of transitionWaiters.
    session.transitionWaiters.remove(session.currentTransitionId)!!.resume(Unit)
    pan.join()

    // An end for an older token is ignored; only the active gesture's token is kept as pending.
    session.onGestureEnded(GestureToken(4))
    assertNull(session.pendingGestureEndToken)
    session.onGestureEnded(GestureToken(5))
    assertEquals(GestureToken(5), session.pendingGestureEndToken)

    val zoom = launch(start = CoroutineStart.UNDISPATCHED) {
      MapInputZoomSuspend(1.0, GestureOptions(0.milliseconds))(session, GestureToken(6))
    }
    // From zoom 1 the camera is already at 2 while the transition still waits.
    assertEquals(2.0, map.getCamera().zoom!!, 1e-9)
    // An abandoned transition is dropped and no longer current.
    zoom.cancel()
    zoom.join()
    assertNull(session.currentTransitionId)
    assertTrue(session.transitionWaiters.isEmpty())
  }

  @Test
  fun rotateTiltMoveAndBounds() {
    map.jumpTo(CameraOptions(center = LatLng(0.0, 0.0), zoom = 2.0, bearing = 10.0, pitch = 30.0))
    // From bearing 10 and pitch 30, bearing reaches 30 and pitch 60: 30 plus 50 is 80, held at the
    // gesture's 60.
    MlnFfiMapSessionLambda12(session, 8, 20.0, 50.0, 1).invoke(map, AnimationOptions())
    val camera = map.getCamera()
    assertEquals(30.0, camera.bearing!!, 1e-9)
    assertEquals(60.0, camera.pitch!!, 1e-9)
    // Bearing 30 turns by -40 to -10 while centre, zoom and pitch keep their values; padding is
    // cleared before comparing.
    MlnFfiMapSessionLambda22(session, -40.0, 50.0, DpOffset(10.dp, 20.dp)).invoke(map)
    assertEquals(CameraOptions(LatLng(0.0, 0.0), 2.0, -10.0, 60.0), map.getCamera().copy(padding = null))
    MlnFfiMapSessionLambda5(DpOffset(10.dp, 20.dp), 4.0, session).invoke(map)
    assertEquals(4.0, map.getCamera().zoom!!, 1e-9)
    MlnFfiMapSessionLambda19(0.0, 0.0, session).invoke(map)
    assertEquals(LatLng(0.0, 0.0), map.getCamera().center)

    // The bearing is dropped and only the zoom is kept.
    assertEquals(CameraPosition(zoom = 3.0), MlnFfiMapSessionLambda7(8).invoke(CameraPosition(zoom = 3.0, bearing = 90.0)))
    assertEquals(true, MlnFfiMapSessionLambda1(4, 1000.0).invoke(Length(500.0)))
    assertEquals(false, MlnFfiMapSessionLambda1(4, 1000.0).invoke(Length(Double.NaN)))
  }

  @Test
  fun zoomAndTiltStayWithinTheMapsBounds() {
    map.jumpTo(CameraOptions(zoom = 11.5, pitch = 20.0))
    // The assertion below expects zoom 4 and pitch 50, the values passed on this line and the
    // next.
    EditorEditTextFunctionLambda(13, MlnFfiMapSessionLambda1(0, 4.0)).invoke(map)
    EditorEditTextFunctionLambda(13, MlnFfiMapSessionLambda1(1, 50.0)).invoke(map)
    MlnFfiMapSessionLambda5(null, 2.0.pow(-9), session).invoke(map)
    // The tilt gesture keeps 70 within its own 0..60; the map's maximum of 50 holds too.
    MlnFfiMapSessionLambda12(session, 3, 0.0, 50.0, 1).invoke(map, AnimationOptions())
    assertEquals(CameraOptions(zoom = 4.0, pitch = 50.0), map.getCamera().let { CameraOptions(zoom = it.zoom, pitch = it.pitch) })
    // A jump beyond the bounds is clamped as it is applied: zoom 30 reads back as 25.5 and pitch
    // -5 as 0.
    map.jumpTo(CameraOptions(zoom = 30.0, pitch = -5.0))
    assertEquals(CameraOptions(zoom = 25.5, pitch = 0.0), map.getCamera().let { CameraOptions(zoom = it.zoom, pitch = it.pitch) })
  }

  @Test
  fun aResumedGestureFrameReentersItsHandlerFlaggedAsResumed() {
    val handler = MapInputPointerGestures1(mutableStateOf(null), mutableStateOf(null), mutableStateOf(0f), mutableStateOf(null), { _: Any? -> }, 1)
    var completed: Result<Any?>? = null
    // The frame wraps a completion that records the result it is resumed with.
    val frame = MapInputPointerGesturesInvoke1(handler, Continuation(EmptyCoroutineContext) { completed = it })
    frame.label = 2
    frame.resumeWith(Result.success("down"))
    // Resuming sets the sign bit on the saved label and keeps the passed value as result; the
    // handler then runs to its end and completes with Unit.
    assertEquals(2 or Int.MIN_VALUE, frame.label)
    assertEquals(Result.success("down"), frame.result)
    assertEquals(Result.success(Unit), completed)
  }
}
