// Stand-in for the crop gesture handler the optimizer placed under the map's name: it holds what a drag reads and reports; the stand-in delivers no pointer events.
package org.maplibre.compose.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class `MapInputKt$pointerGestures$1`(
    val placedBounds: MutableState<*>,
    val cropRect: State<*>,
    val handleRadiusPx: State<Float>,
    val activeTarget: MutableState<*>,
    val onCropGesture: Function1<*, *>,
    val classId: Int,
) : PointerInputEventHandler
