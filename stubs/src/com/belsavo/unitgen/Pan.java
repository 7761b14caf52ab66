// Stand-in for the synth library's Pan unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class Pan extends UnitGenerator {
}
