// Stand-in for the synth library's ExponentialRamp unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class ExponentialRamp extends UnitGenerator {
}
