/*
 * Stores the arguments of one of three composables that each take three flags, and replays the
 * call when invoked with a composer and an int. Each constructor fixes $r8$classId and spreads its
 * arguments over the slots f$0 to f$8. invoke then reads every slot, casts back the Object ones
 * and calls the target chosen by the id. The caller's int is only cast to Integer, and the stored
 * flags are used instead.
 */
package io.element.android.features.home.impl.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;

import io.element.android.features.home.impl.model.RoomListRoomSummary;
import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.designsystem.theme.components.ButtonSize;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState;
import io.element.android.libraries.mediaviewer.impl.local.video.MediaVideoViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda6 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * The slots f$0, f$3 and f$6 hold Objects whose type depends on the id, for example a
     * RoomListRoomSummary, a String or a LocalMediaViewState in f$0.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Modifier f$4;
    public final /* synthetic */ boolean f$5;
    public final /* synthetic */ Object f$6;
    /**
     * Holds changed for ids 0 and 1, but a plain int argument for id 2.
     */
    public final /* synthetic */ int f$7;
    /**
     * Holds the defaults mask for ids 0 and 1, and changed for id 2, which passes no mask.
     */
    public final /* synthetic */ int f$8;

    /**
     * Sets id 0, for BannerPaddingKt.RoomSummaryRow. The three flags keep their order in f$1, f$2
     * and f$5.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda6(RoomListRoomSummary roomListRoomSummary, boolean firstFlag, boolean secondFlag, Function1 function1, Modifier modifier, boolean thirdFlag, Function1 otherFunction, int changed, int defaults) {
        this.$r8$classId = 0;
        this.f$0 = roomListRoomSummary;
        this.f$1 = firstFlag;
        this.f$2 = secondFlag;
        this.f$3 = function1;
        this.f$4 = modifier;
        this.f$5 = thirdFlag;
        this.f$6 = otherFunction;
        this.f$7 = changed;
        this.f$8 = defaults;
    }

    /**
     * Sets id 1, for IconKt.TextButton. ButtonSize goes in f$6 and the click callback in f$3.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda6(String str, Function0 function0, Modifier modifier, boolean firstFlag, ButtonSize buttonSize, boolean secondFlag, boolean thirdFlag, int changed, int defaults) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$3 = function0;
        this.f$4 = modifier;
        this.f$1 = firstFlag;
        this.f$6 = buttonSize;
        this.f$2 = secondFlag;
        this.f$5 = thirdFlag;
        this.f$7 = changed;
        this.f$8 = defaults;
    }

    /**
     * Sets id 2, for MediaVideoViewKt.MediaVideoView. The int value goes in f$7 and changed goes
     * in f$8, so the flag slots move up by one.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda6(boolean firstFlag, LocalMediaViewState localMediaViewState, int value, LocalMedia localMedia, boolean secondFlag, AudioFocus audioFocus, boolean thirdFlag, Modifier modifier, int changed) {
        this.$r8$classId = 2;
        this.f$1 = firstFlag;
        this.f$0 = localMediaViewState;
        this.f$7 = value;
        this.f$3 = localMedia;
        this.f$2 = secondFlag;
        this.f$6 = audioFocus;
        this.f$5 = thirdFlag;
        this.f$4 = modifier;
        this.f$8 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.f$4;
        boolean firstFlag = this.f$1;
        boolean secondFlag = this.f$2;
        Object secondary = this.f$3;
        Object trailing = this.f$6;
        boolean thirdFlag = this.f$5;
        Object primary = this.f$0;
        // For ids 0 and 1 this value is changed and is OR'ed with 1; for id 2 it is passed
        // unchanged as the view's int argument.
        int number = this.f$7;
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        switch (i) {
            case 0:
                BannerPaddingKt.RoomSummaryRow((RoomListRoomSummary) primary, firstFlag, secondFlag, (Function1) secondary, modifier, thirdFlag, (Function1) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(number | 1), this.f$8);
                return unit;
            case 1:
                IconKt.TextButton((String) primary, (Function0) secondary, modifier, firstFlag, (ButtonSize) trailing, secondFlag, thirdFlag, gapComposer, RecomposeScopeImplKt.updateChangedFlags(number | 1), this.f$8);
                return unit;
            // Covers id 2 and any other id. The changed flags come from f$8 with the lowest bit
            // set, so for example 4 becomes 5.
            default:
                MediaVideoViewKt.MediaVideoView(firstFlag, (LocalMediaViewState) primary, number, (LocalMedia) secondary, secondFlag, (AudioFocus) trailing, thirdFlag, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1));
                return unit;
        }
    }
}
