// Stand-in for an R8 throw outline (an unmatched `when` branch) that the optimizer placed in coil3.
package coil3.decode;

import kotlin.NoWhenBranchMatchedException;

public final class DecodeUtils$$ExternalSyntheticBUOutline0 {
    public static void m$1() {
        throw new NoWhenBranchMatchedException();
    }

    public static void m$2() {
        m$1();
    }
}
