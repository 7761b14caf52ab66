// Stand-in for the merged lambda under this name, used as a state machine's "is in state" check: its id and captured value.
package androidx.activity;

public final class OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 {
    public final int classId;
    public final Object captured;

    public OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }
}
