// Stand-in for Compose's Android snapshot state (the parcelable form): the runtime's own snapshot state.
package androidx.compose.runtime;

public final class ParcelableSnapshotMutableState extends SnapshotMutableStateImpl {
    public ParcelableSnapshotMutableState(Object value, SnapshotMutationPolicy policy) {
        super(value, policy);
    }
}
