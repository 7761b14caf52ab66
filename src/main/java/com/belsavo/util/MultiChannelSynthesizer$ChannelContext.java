/*
 * Holds the state of one channel of a MultiChannelSynthesizer: its index, preset, pitch-bend
 * range, rhythm flag and the unit generators for volume, timbre, pressure, pitch, LFO and panning.
 * The constructor sets only the owner, the index and the Pool, so the unit generator fields stay
 * null until assigned.
 */
package com.belsavo.util;

import com.caverock.androidsvg.SVG;
import com.belsavo.unitgen.ExponentialRamp;
import com.belsavo.unitgen.LinearRamp;
import com.belsavo.unitgen.Multiply;
import com.belsavo.unitgen.Pan;
import com.belsavo.unitgen.PowerOfTwo;
import com.belsavo.unitgen.SineOscillator;

import dev.chrisbanes.haze.Pool;

public final class MultiChannelSynthesizer$ChannelContext {

    public int presetIndex;

    /**
     * One sixth of an octave is two semitones, since an octave has twelve.
     */
    public double bendRangeOctaves = 1.0 / 6.0;
    public final MultiChannelSynthesizer synthesizer;
    public final Pool voiceOperation;
    public Multiply volumeMultiplier;
    public ExponentialRamp volumeRamp;
    public LinearRamp timbreRamp;
    public LinearRamp pressureRamp;
    public PowerOfTwo pitchToLinear;
    public SineOscillator lfo;
    public Pan panner;
    public SVG groupContext;
    public final int channelIndex;
    public boolean rhythm;

    public MultiChannelSynthesizer$ChannelContext(MultiChannelSynthesizer synthesizer, int channelIndex) {
        this.synthesizer = synthesizer;
        voiceOperation = new Pool(14, this);
        this.channelIndex = channelIndex;
        // Channel 9 is the rhythm channel.
        if (channelIndex == 9) {
            rhythm = true;
            // Other channels keep the default presetIndex of 0.
            presetIndex = 128;
        }
    }
}
