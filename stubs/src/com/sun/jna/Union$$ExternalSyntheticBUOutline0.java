// Stand-in for an R8 throw outline that the optimizer placed in JNA's package; JNA lacks it.
package com.sun.jna;

public final class Union$$ExternalSyntheticBUOutline0 {
    public static void m(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
