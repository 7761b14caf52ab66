// Stand-in for a lifecycle owner's retained-values store entry: the store it holds.
package androidx.compose.ui.platform;

import androidx.compose.runtime.retain.ManagedRetainedValuesStore$retainedValuesStore$1;

public final class LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry {
    public final ManagedRetainedValuesStore$retainedValuesStore$1 _retainedValuesStore;

    public LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry(ManagedRetainedValuesStore$retainedValuesStore$1 retainedValuesStore) {
        this._retainedValuesStore = retainedValuesStore;
    }
}
