// Stand-in for the synth library's voice interface: a voice is played through its unit generator.
package com.belsavo.unitgen;

public interface UnitVoice {
    UnitGenerator getUnitGenerator();
}
