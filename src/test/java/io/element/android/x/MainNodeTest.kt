/*
 * Checks that the callable `MainNode$View$$inlined$Children$5` builds from a size state and an
 * integer stores each size it receives in that state, for the integers 0 and 2.
 */
package io.element.android.x

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test

class MainNodeTest {
    @Test
    fun sizeCallbacksKeepTheBounds() {
        val bounds = mutableStateOf(IntSize.Zero)
        `MainNode$View$$inlined$Children$5`(bounds, 0)(IntSize(3, 4))
        assertEquals(IntSize(3, 4), bounds.value)
        `MainNode$View$$inlined$Children$5`(bounds, 2)(IntSize(1080, 1920))
        assertEquals(IntSize(1080, 1920), bounds.value)
    }
}
