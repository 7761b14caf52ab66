/*
 * Holds a long and a flag, and when invoked with a composer calls
 * BannerPaddingKt.OnGoingCallIcon_Iv8Zu3U with them and flags from updateChangedFlags(1). The
 * incoming int is only cast to Integer, and the constructor's third argument is ignored.
 */
package io.element.android.features.home.impl.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda17 implements Function2 {
    public final /* synthetic */ long f$0;
    public final /* synthetic */ boolean f$1;

    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda17(long j, boolean z, int i) {
        this.f$0 = j;
        this.f$1 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        long j = this.f$0;
        boolean z = this.f$1;
        BannerPaddingKt.OnGoingCallIcon_Iv8Zu3U(j, z, (GapComposer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
