/*
 * Checks that VoiceAllocator finds a voice by tag and gives the synthesizer taken from its first
 * tracker's voice.
 */
package com.belsavo.util

import com.belsavo.Synthesizer
import com.belsavo.unitgen.UnitGenerator
import com.belsavo.unitgen.UnitVoice
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VoiceAllocatorTest {
    /**
     * Builds one tracker holding a tag and an optional voice; the voice may be null.
     */
    private fun tracker(tag: Int, voice: Any?) = `VoiceAllocator$VoiceTracker`().also { it.tag = tag; it.voice = voice }

    @Test
    fun findsVoiceByTagAndSynthesizerOfFirstVoice() {
        val generator = UnitGenerator().also { it.synthesizer = Synthesizer() }
        val voice = object : UnitVoice {
            override fun getUnitGenerator() = generator
        }
        val allocator = VoiceAllocator()
        // Two trackers share tag 7, so the lookup must return the first of them, at index 1.
        allocator.trackers = arrayOf(tracker(3, voice), tracker(7, null), tracker(7, null))

        assertSame(allocator.trackers[1], allocator.findVoice(7))
        // A tag that no tracker holds yields null.
        assertNull(allocator.findVoice(5))
        val synthesizer = allocator.getSynthesizer()
        assertSame(generator.synthesizer, synthesizer)
        generator.synthesizer = Synthesizer()
        // The synthesizer is fetched once and kept, so replacing the generator's synthesizer later
        // does not change what the allocator returns.
        assertSame(synthesizer, allocator.getSynthesizer())
    }
}
