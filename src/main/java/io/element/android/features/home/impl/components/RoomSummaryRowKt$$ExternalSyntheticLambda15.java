/*
 * Holds an InviteSender, a Modifier and a flag, and on invoke passes them with the composer to one
 * of two composables chosen by $r8$classId. Id 0 calls BannerPaddingKt.InviteSubtitle and any
 * other id calls UserRowKt.InviteSenderView. The incoming int is only cast to Integer, and both
 * constructors ignore their trailing int.
 */
package io.element.android.features.home.impl.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;

import io.element.android.libraries.matrix.ui.components.UserRowKt;
import io.element.android.libraries.matrix.ui.model.InviteSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda15 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ InviteSender f$1;
    public final /* synthetic */ Modifier f$2;

    /**
     * Sets id 1, so invoke goes to the default branch.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda15(InviteSender inviteSender, Modifier modifier, boolean z, int i) {
        this.$r8$classId = 1;
        this.f$1 = inviteSender;
        this.f$2 = modifier;
        this.f$0 = z;
    }

    /**
     * Sets id 0 and takes the same values in a different order.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda15(boolean z, InviteSender inviteSender, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = inviteSender;
        this.f$2 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        boolean z = this.f$0;
        Modifier modifier = this.f$2;
        InviteSender inviteSender = this.f$1;
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        switch (i) {
            case 0:
                // Here the changed flags are always computed from the constant 1, not from the
                // caller's int.
                BannerPaddingKt.InviteSubtitle(RecomposeScopeImplKt.updateChangedFlags(1), gapComposer, modifier, inviteSender, z);
                return unit;
            default:
                // This branch passes the constant 49 to updateChangedFlags rather than 1, so the
                // two targets get different fixed flags.
                UserRowKt.InviteSenderView(RecomposeScopeImplKt.updateChangedFlags(49), gapComposer, modifier, inviteSender, z);
                return unit;
        }
    }
}
