// Stand-in for Compose's managed store of retained values: its flags, and the values that left composition until they are purged.
package androidx.compose.runtime.retain;

import java.util.ArrayList;

public final class ManagedRetainedValuesStore {
    public boolean isDisposed;
    public boolean isContentComposed;
    public final ArrayList exitedValues = new ArrayList();

    /** Drops the values that left composition and were not retained again. */
    public final void purgeUnusedExitedValues() {
        this.exitedValues.clear();
    }
}
