/*
 * Resumes a suspended pointer-gesture call by storing its result, flagging label and re-entering
 * outer.invoke with itself.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package org.maplibre.compose.map

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapInputPointerGesturesInvoke1(
    val outer: MapInputPointerGestures1,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var gesture: MapPointerGesture? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the step number, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return outer.invoke(null, this)
    }
}
