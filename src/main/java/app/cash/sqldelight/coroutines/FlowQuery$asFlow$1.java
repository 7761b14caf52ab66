package app.cash.sqldelight.coroutines;

import androidx.core.os.BundleCompat;

import io.element.android.appnav.RootFlowNode;
import io.element.android.libraries.matrix.api.core.UserId;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda bodies merged into one class; classId picks the body, the captures hold what it closes over. */
public final class FlowQuery$asFlow$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public Object L$0;
    public int label;

    public FlowQuery$asFlow$1(int classId, Object capture0, Object capture1, Object capture2, Continuation completion, boolean flag) {
        this(classId, capture0, capture1, capture2, null, completion);
    }

    public FlowQuery$asFlow$1(Object capture0, Object capture1, Object capture2, Object capture3, Continuation completion, int classId) {
        this(classId, capture0, capture1, capture2, capture3, completion);
    }

    private FlowQuery$asFlow$1(int classId, Object capture0, Object capture1, Object capture2, Object capture3, Continuation completion) {
        super(2, completion);
        this.classId = classId;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FlowQuery$asFlow$1 lambda = new FlowQuery$asFlow$1(classId, capture0, capture1, capture2, capture3, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlowQuery$asFlow$1) create(value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 25: {
                // 25: the account chosen for a target of the root flow; its logged-in flow comes in on top, told of that target.
                ResultKt.throwOnFailure(result);
                RootFlowNode node = (RootFlowNode) this.capture2;
                BundleCompat.push(node.getBackstack(), new RootFlowNode.NavTarget.LoggedInFlow((UserId) this.capture0, (RootFlowNode.NavTarget) this.capture1));
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                // 27: the call screen's start: the presenter (capture0) loads the call's URL, made for the room from the call web
                // app's URL (capture3), into the page state (capture1), and the room's widget driver into capture2.
                ResultKt.throwOnFailure(result);
                if (this.label == 0) {
                    this.label = 1;
                    Object loaded = ((io.element.android.features.call.impl.ui.CallScreenPresenter) this.capture0).loadUrl(
                        (androidx.compose.runtime.MutableState) this.capture1, (androidx.compose.runtime.MutableState) this.capture2, (String) this.capture3, this);
                    if (loaded == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return loaded;
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("no body " + this.classId);
        }
    }
}
