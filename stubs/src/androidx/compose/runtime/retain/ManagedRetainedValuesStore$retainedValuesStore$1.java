// Stand-in for the store view a managed retained-values store hands out: the managed store it belongs to.
package androidx.compose.runtime.retain;

public final class ManagedRetainedValuesStore$retainedValuesStore$1 {
    public final ManagedRetainedValuesStore this$0;

    public ManagedRetainedValuesStore$retainedValuesStore$1(ManagedRetainedValuesStore this$0) {
        this.this$0 = this$0;
    }
}
