// Stand-in for the synth library's SineOscillator unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class SineOscillator extends UnitGenerator {
}
