// Stand-in for the synth library's voice tracker: the voice an allocator hands out and the tag it plays.
package com.belsavo.util;

public final class VoiceAllocator$VoiceTracker {
    public int tag;
    public Object voice;
}
