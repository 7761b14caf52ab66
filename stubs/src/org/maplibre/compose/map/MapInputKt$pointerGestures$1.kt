// Stand-in for the crop gesture handler the optimizer placed under the map's name (its frame calls it MapInputPointerGestures1): it holds what a drag reads and reports; the stand-in delivers no pointer events, so its gesture loop ends at once.
package org.maplibre.compose.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation

typealias MapInputPointerGestures1 = `MapInputKt$pointerGestures$1`

class `MapInputKt$pointerGestures$1`(
    val placedBounds: MutableState<*>,
    val cropRect: State<*>,
    val handleRadiusPx: State<Float>,
    val activeTarget: MutableState<*>,
    val onCropGesture: Function1<*, *>,
    val classId: Int,
) : PointerInputEventHandler {
    fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = Unit
}
