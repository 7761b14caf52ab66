// Stand-in for the merged lambda under this name, used as a state machine's "is in state" check (its id and captured value) and, with id 2, as an activity result callback that hands the result to the current callback held in the captured state.
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 implements ActivityResultCallback<Object> {
    public final int classId;
    public final Object captured;

    public OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(Object result) {
        ((Function1<Object, Object>) ((State<?>) captured).getValue()).invoke(result);
    }
}
