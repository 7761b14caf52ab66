// Stand-in for the outlined throw helpers under this name: a "when" that matched no branch, and an unsupported operation.
package coil3.decode;

import kotlin.NoWhenBranchMatchedException;

public final class DecodeUtils$$ExternalSyntheticBUOutline0 {
    public static void m$1() {
        throw new NoWhenBranchMatchedException();
    }

    public static void m$2() {
        throw new UnsupportedOperationException();
    }
}
