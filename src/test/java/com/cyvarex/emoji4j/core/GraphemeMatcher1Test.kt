/*
 * Drives three bodies of `GraphemeMatcher$1`, with the second constructor argument choosing which
 * runs: 2 is a snap animation, 6 and 7 are digit-count error messages, and 3 scales an output
 * size.
 */
package com.cyvarex.emoji4j.core

import android.util.Size
import androidx.compose.animation.core.AnimationVector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GraphemeMatcher1Test {
    @Test
    fun snapSpecDigitErrorsAndOutputSize() {
        val initial = AnimationVector()
        val target = AnimationVector()
        val snap = `GraphemeMatcher$1`(250, 2)
        // The snap returns the initial vector until 250 ms, that is 250,000,000 ns, have passed,
        // and the target from then on.
        assertSame(initial, snap.getValueFromNanos(249_999_999L, initial, target, initial))
        assertSame(target, snap.getValueFromNanos(250_000_000L, initial, target, initial))

        assertEquals("expected at least 2 digits", `GraphemeMatcher$1`(2, 6).errorMessage())
        assertEquals("expected at most 4 digits", `GraphemeMatcher$1`(4, 7).errorMessage())

        // Scaling caps the longer side at 1000 and keeps the aspect ratio: 4000 by 3000 becomes
        // 1000 by 750, while sizes already within the cap stay unchanged.
        val scale = `GraphemeMatcher$1`(1000, 3)
        assertEquals(Size(1000, 750), scale.getOutputSize(Size(4000, 3000)))
        assertEquals(Size(750, 1000), scale.getOutputSize(Size(3000, 4000)))
        assertEquals(Size(400, 300), scale.getOutputSize(Size(400, 300)))
    }
}
