/*
 * Builds a no-argument callback that sends the stored RoomListRoomSummary to the stored Function1,
 * in a form chosen by $r8$classId. Ids 0 and 1 wrap the summary in RoomListEvent$AcceptInvite or
 * RoomListEvent$ShowDeclineInviteMenu. Ids 2, 3 and any other value pass the summary itself, so
 * the Function1 must accept whatever form its id sends.
 */
package io.element.android.features.home.impl.components;

import io.element.android.features.home.impl.model.RoomListRoomSummary;
import io.element.android.features.home.impl.roomlist.RoomListEvent$AcceptInvite;
import io.element.android.features.home.impl.roomlist.RoomListEvent$ShowDeclineInviteMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda9 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ RoomListRoomSummary f$1;

    /**
     * The caller chooses the id; no check is made that the id matches the type the Function1
     * expects.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda9(Function1 function1, RoomListRoomSummary roomListRoomSummary, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = roomListRoomSummary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        RoomListRoomSummary roomListRoomSummary = this.f$1;
        Function1 function1 = this.f$0;
        switch (i) {
            case 0:
                // A new event object is created on each invoke, so repeated taps send separate
                // AcceptInvite events.
                function1.invoke(new RoomListEvent$AcceptInvite(roomListRoomSummary));
                return unit;
            case 1:
                function1.invoke(new RoomListEvent$ShowDeclineInviteMenu(roomListRoomSummary));
                return unit;
            // Ids 2 and 3 and the default branch behave the same: each passes the bare summary.
            case 2:
                function1.invoke(roomListRoomSummary);
                return unit;
            case 3:
                function1.invoke(roomListRoomSummary);
                return unit;
            default:
                function1.invoke(roomListRoomSummary);
                return unit;
        }
    }
}
