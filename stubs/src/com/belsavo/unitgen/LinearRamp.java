// Stand-in for the synth library's LinearRamp unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class LinearRamp extends UnitGenerator {
}
