// Stand-in for the synth library's unit generator: knows the synthesizer it was added to.
package com.belsavo.unitgen;

import com.belsavo.Synthesizer;

public class UnitGenerator {
    public Synthesizer synthesizer;

    public Synthesizer getSynthesizer() {
        return synthesizer;
    }
}
