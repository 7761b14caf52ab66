// Stand-in for the synthesizer engine: a plain handle that unit generators belong to.
package com.belsavo;

public class Synthesizer {
}
