// Stand-in for the synth library's Multiply unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class Multiply extends UnitGenerator {
}
