/*
 * Drives EditorEditTextFunctionLambda, whose first integer argument chooses how it handles the
 * value passed to invoke. The first test gives it a native map handle, and callbacks for minimum
 * zoom, maximum pitch, bounds and a reset change the map's bound options. The test then reads
 * those options and the clamped camera back. The second test checks that values are converted
 * before reaching their callback, and that a missing callback drops the value.
 */
package io.element.android.wysiwyg

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import io.element.android.libraries.textcomposer.model.VoiceMessagePlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.compose.map.MlnFfiMapSessionLambda1
import org.maplibre.compose.map.MlnFfiMapSessionLambda7
import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.nativeffi.camera.BoundsConstraint
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.MapOptions
import org.maplibre.nativeffi.runtime.RuntimeHandle

class EditorEditTextFunctionLambdaTest {
    @Test
    fun mapBoundCallbacksMoveTheBoundsThroughTheMapAndRequestRepaint() {
        val runtime = RuntimeHandle.create()
        val map = MapHandle.create(runtime, MapOptions())
        // The camera starts at zoom 1 and pitch 50, outside the limits set next, so it is expected
        // to be clamped.
        map.jumpTo(CameraOptions(zoom = 1.0, pitch = 50.0))
        // As the map composable posts them: min zoom, max pitch, then the unbounded reset.
        EditorEditTextFunctionLambda(13, MlnFfiMapSessionLambda1(0, 3.0)).invoke(map)
        EditorEditTextFunctionLambda(13, MlnFfiMapSessionLambda1(1, 40.0)).invoke(map)
        EditorEditTextFunctionLambda(13) { (it as BoundOptions).bounds = BoundsConstraint.Bounded(LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))) }.invoke(map)
        var read: BoundOptions? = null
        EditorEditTextFunctionLambda(13) { read = it as BoundOptions }.invoke(map)
        // Bounds, minimum zoom 3 and maximum pitch 40 read back as set. The other two numbers are
        // expected as they stand.
        assertEquals(BoundOptions(BoundsConstraint.Bounded(LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))), 3.0, 25.5, 0.0, 40.0), read)
        // The zoom is raised from 1 to the minimum of 3, and the pitch is lowered from 50 to the
        // maximum of 40.
        assertEquals(CameraOptions(zoom = 3.0, pitch = 40.0), map.getCamera().let { CameraOptions(zoom = it.zoom, pitch = it.pitch) })
        EditorEditTextFunctionLambda(13, MlnFfiMapSessionLambda7(0)).invoke(map)
        EditorEditTextFunctionLambda(13) { read = it as BoundOptions }.invoke(map)
        // After the reset callback, the bounds read back as unbounded.
        assertEquals(BoundsConstraint.Unbounded, read!!.bounds)
        // With 14, invoke returns what the block returns.
        assertEquals("done", EditorEditTextFunctionLambda(14) { "done" }.invoke(map))
        map.close()
        runtime.close()
    }

    @Test
    fun valuesAreConvertedBeforeTheyAreForwarded() {
        val received = mutableListOf<Any?>()
        // The 30 by 40 size reaches the callback as 40, its height.
        EditorEditTextFunctionLambda(10) { received += it }.invoke(IntSize(30, 40))
        EditorEditTextFunctionLambda(11) { received += it }.invoke(0.25f)
        val error = IllegalStateException("x")
        EditorEditTextFunctionLambda(99) { received += it }.invoke(error)
        // A layout result without a callback is dropped.
        EditorEditTextFunctionLambda(4, null).invoke(TextLayoutResult())
        // The float arrives wrapped as a seek event, and the exception arrives as a failed Result.
        // The dropped layout result adds nothing.
        assertEquals(listOf(40, VoiceMessagePlayerEvent.Seek(0.25f), Result.failure<Any?>(error)), received)
    }
}
