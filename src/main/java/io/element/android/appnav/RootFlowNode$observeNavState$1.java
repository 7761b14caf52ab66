/*
 * Several suspend lambda bodies share one SuspendLambda class, chosen by classId. Callers build a
 * template instance with the receivers. Each call to invoke goes through create, which makes a
 * fresh copy holding the incoming argument in L$0 and a label of its own. invokeSuspend then runs
 * the chosen body. Bodies 4 and 24 suspend, so they use label to record where to resume. Bodies 0
 * and 7 run straight through.
 */
package io.element.android.appnav;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.EnterAlwaysScrollBehavior;

import com.dranolio.flowredux.sideeffects.OnEnter;

import io.element.android.features.roomdirectory.api.RoomDescription;
import io.element.android.libraries.matrix.api.core.UserId;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/** Suspend lambda bodies merged into one class; classId picks the body, receiver and receiver2 hold what it captures. */
public final class RootFlowNode$observeNavState$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final Object receiver2;
    public final int classId;
    /**
     * Holds the argument that create received: the latest session id for body 0, the flow
     * collector for body 4.
     */
    public Object L$0;
    /**
     * Records the resume point. It stays 0 on a first run and is set just before each call that
     * may suspend.
     */
    public int label;

    /**
     * Leaves receiver2 null. Body 0 uses this form with a null completion, so the template it
     * builds for onEach never runs by itself.
     */
    public RootFlowNode$observeNavState$1(Object receiver, Continuation completion, int classId) {
        this(receiver, null, completion, classId);
    }

    public RootFlowNode$observeNavState$1(Object receiver, Object receiver2, Continuation completion, int classId) {
        // Arity 2 covers the lambda's one argument plus its continuation.
        super(2, completion);
        this.receiver = receiver;
        this.receiver2 = receiver2;
        this.classId = classId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh copy on each call keeps one run's label and L$0 apart from another's, so the
        // template can be reused.
        RootFlowNode$observeNavState$1 lambda = new RootFlowNode$observeNavState$1(this.receiver, this.receiver2, completion, this.classId);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Unit stands in for the result, because a first run has no earlier result to check.
        return ((RootFlowNode$observeNavState$1) create(value, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.classId) {
            case 0: {
                // 0: the root flow's nav-state watch: with no session the not-logged-in flow shows, else the logged-in
                // flow of the latest session, opened for the target shown until then.
                ResultKt.throwOnFailure(result);
                RootFlowNode node = (RootFlowNode) this.receiver;
                // This value comes from distinctUntilChanged, so a repeat of the same latest
                // session does not switch the stack again.
                UserId sessionId = (UserId) this.L$0;
                // The active target is read before switchTo replaces the stack. If the splash
                // screen was showing, the new LoggedInFlow carries SplashScreen as its target.
                node.switchTo(sessionId == null ? RootFlowNode.NavTarget.NotLoggedInFlow.INSTANCE : new RootFlowNode.NavTarget.LoggedInFlow(sessionId, node.getActiveTarget()));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // 4: the on-enter flow runs the handler on the state it was built with and emits what it gives.
                OnEnter onEnter = (OnEnter) this.receiver;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // The label is set before the handler call, so a resume lands in case 1
                        // with the handler's value in result.
                        this.label = 1;
                        result = onEnter.handler.invoke(onEnter.initialState, this);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        return kotlin.Unit.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // The label is set to 2 before emit, so resuming after the emit only finishes the
                // body.
                this.label = 2;
                if (((FlowCollector) this.L$0).emit(result, this) == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // 7: the room picked in the room directory opens, through the logged-in flow's node above.
                ResultKt.throwOnFailure(result);
                RoomDescription description = (RoomDescription) this.receiver;
                ((LoggedInFlowNode) this.receiver2).getCallback().navigateToRoom(description.getRoomId().value, Collections.emptyList());
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                // 24: the home tab tapped again: its list scrolls back to the top and the top bar shows in full.
                LazyListState listState = (LazyListState) this.receiver;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        // Scrolls to item 0 with offset 0, which is the very top of the list.
                        if (listState.animateScrollToItem(0, 0, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                ((EnterAlwaysScrollBehavior) this.receiver2).getState().setHeightOffset(0f);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // A classId with no matching case fails loudly here.
                throw new IllegalStateException("no body " + this.classId);
        }
    }
}
