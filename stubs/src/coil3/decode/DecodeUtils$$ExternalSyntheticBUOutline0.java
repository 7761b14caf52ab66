// Stand-in for the outlined throw helper under this name: a "when" that matched no branch.
package coil3.decode;

import kotlin.NoWhenBranchMatchedException;

public final class DecodeUtils$$ExternalSyntheticBUOutline0 {
    public static void m$1() {
        throw new NoWhenBranchMatchedException();
    }
}
