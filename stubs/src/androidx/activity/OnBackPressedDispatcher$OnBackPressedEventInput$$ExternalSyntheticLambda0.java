// Stand-in for the merged lambda under this name, used as a state machine's "is in state" check (whether a state is of the captured class) and, with id 2, as an activity result callback that hands the result to the current callback held in the captured state.
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 implements ActivityResultCallback<Object>, Function1<Object, Boolean> {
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

    /** As a state check: whether the state is of the captured state class. */
    @Override
    public Boolean invoke(Object state) {
        return ((KClass<?>) captured).isInstance(state);
    }
}
