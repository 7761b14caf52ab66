/*
 * Stores a child's new IntSize into the shared transition-bounds state when its size changes, with
 * classId choosing how the value is written.
 */
package io.element.android.x

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import io.element.android.libraries.architecture.appyx.`SafeChildren$lambda_3`

/** Size-change callbacks that store the transition bounds; classId selects the variant. */
class `MainNode$View$$inlined$Children$5`(
    val transitionBoundsDelegate: MutableState<IntSize>,
    val classId: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        when (classId) {
            // Ids 0 and 4 assign the IntSize straight to the state.
            0, 4 -> {
                val size = it as IntSize
                transitionBoundsDelegate.value = size
            }
            else -> {
                // Every other id passes the state and the size's packed Long to
                // SafeChildren$lambda_3 instead.
                `SafeChildren$lambda_3`(transitionBoundsDelegate, (it as IntSize).packedValue)
            }
        }
    }
}
