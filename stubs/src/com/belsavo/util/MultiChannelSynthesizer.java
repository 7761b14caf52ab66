// Stand-in for the synth library's multi-channel synthesizer: a type only, which each channel context refers to.
package com.belsavo.util;

public class MultiChannelSynthesizer {
}
