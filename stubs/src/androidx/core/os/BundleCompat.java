// Stand-in for the holder under this name: makes a future and hands it to the resolver that completes it; pushes a target on a back stack.
package androidx.core.os;

import androidx.camera.camera2.interop.CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0;
import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;
import com.fendetor.appyx.core.navigation.NavElement;
import com.fendetor.appyx.core.navigation.NavKey;
import com.fendetor.appyx.core.navigation.Operation$Noop;
import com.fendetor.appyx.navmodel.backstack.BackStack;
import com.fendetor.appyx.navmodel.backstack.BackStack$State;
import java.util.ArrayList;
import java.util.List;

public final class BundleCompat {
    /** Pushes [target] on the back stack: the active elements are stashed and the target comes in active. */
    public static void push(BackStack backStack, Object target) {
        Operation$Noop operation = new Operation$Noop();
        List<NavElement> next = new ArrayList<>();
        for (NavElement element : backStack.getElements()) {
            next.add(element.targetState == BackStack$State.ACTIVE ? element.transitionTo(BackStack$State.STASHED, operation) : element);
        }
        next.add(new NavElement(new NavKey(target), BackStack$State.CREATED, BackStack$State.ACTIVE, operation));
        backStack.getState().setValue(next);
    }

    public static CallbackToFutureAdapter$SafeFuture getFuture(Object resolver) {
        CallbackToFutureAdapter$SafeFuture future = new CallbackToFutureAdapter$SafeFuture();
        ((CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0) resolver).attachCompleter(future);
        return future;
    }
}
