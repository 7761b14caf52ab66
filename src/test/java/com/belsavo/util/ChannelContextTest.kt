/*
 * Checks that channel 9 becomes the rhythm channel with preset 128, while channel 8 stays melodic
 * with preset 0.
 */
package com.belsavo.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelContextTest {
    @Test
    fun channelNineIsTheRhythmChannel() {
        val rhythm = `MultiChannelSynthesizer$ChannelContext`(MultiChannelSynthesizer(), 9)
        assertTrue(rhythm.rhythm)
        assertEquals(128, rhythm.presetIndex)
        val melodic = `MultiChannelSynthesizer$ChannelContext`(MultiChannelSynthesizer(), 8)
        assertFalse(melodic.rhythm)
        assertEquals(0, melodic.presetIndex)
        // A bend range of one sixth of a twelve-semitone octave is two semitones.
        assertEquals(1.0 / 6.0, melodic.bendRangeOctaves, 0.0)
    }
}
