// Stand-in for the synth library's PowerOfTwo unit generator: a type only, as the channel context holds it.
package com.belsavo.unitgen;

public class PowerOfTwo extends UnitGenerator {
}
