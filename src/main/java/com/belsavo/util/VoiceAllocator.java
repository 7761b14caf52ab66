/*
 * Looks up voice trackers by tag and lazily caches the Synthesizer that owns the first tracker's
 * voice.
 */
package com.belsavo.util;

import com.belsavo.Synthesizer;
import com.belsavo.unitgen.UnitVoice;

public final class VoiceAllocator {
    public int maxVoices;
    public VoiceAllocator$VoiceTracker[] trackers;
    public Synthesizer synthesizer;
    public long tick;

    /**
     * Returns the first matching tracker, or null if none matches.
     */
    public final VoiceAllocator$VoiceTracker findVoice(int tag) {
        for (VoiceAllocator$VoiceTracker tracker : trackers) {
            if (tracker.tag == tag) return tracker;
        }
        return null;
    }

    public final Synthesizer getSynthesizer() {
        // The first call needs trackers[0] to hold a UnitVoice.
        if (synthesizer == null) {
            UnitVoice voice = (UnitVoice) trackers[0].voice;
            synthesizer = voice.getUnitGenerator().getSynthesizer();
        }
        return synthesizer;
    }
}
