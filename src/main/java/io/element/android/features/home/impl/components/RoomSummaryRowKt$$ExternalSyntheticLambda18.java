/*
 * Holds a String, a flag and a Modifier, and on invoke passes them with the composer to one of
 * four composables chosen by $r8$classId. Every branch uses the same argument order: flags,
 * composer, modifier, string, flag. The flags are always updateChangedFlags(1), and the incoming
 * int is only cast to Integer. The two constructors differ only in whether the id is fixed or
 * given by the caller.
 */
package io.element.android.features.home.impl.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;

import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverViewKt;
import io.element.android.libraries.designsystem.atomic.atoms.CopiableTextAtomKt;
import io.element.android.libraries.matrix.ui.components.UserRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda18 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Modifier f$2;

    /**
     * Fixed id 2 routes to CopiableTextAtomKt.CopiableTextAtom. The trailing int is dropped.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda18(String str, Modifier modifier, boolean z, int i) {
        this.$r8$classId = 2;
        this.f$2 = modifier;
        this.f$1 = z;
        this.f$0 = str;
    }

    /**
     * The caller supplies the id. The value 0 gives InviteNameAndIndicatorRow, 1 gives
     * RoomAliasResolverContent_LFvVkh8 and 2 gives CopiableTextAtom. Any other value falls through
     * to NameAndIndicatorRow. The int i is unused.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda18(String str, boolean z, Modifier modifier, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.f$2;
        boolean z = this.f$1;
        String str = this.f$0;
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        switch (i) {
            case 0:
                BannerPaddingKt.InviteNameAndIndicatorRow(RecomposeScopeImplKt.updateChangedFlags(1), gapComposer, modifier, str, z);
                return unit;
            case 1:
                RoomAliasResolverViewKt.RoomAliasResolverContent_LFvVkh8(RecomposeScopeImplKt.updateChangedFlags(1), gapComposer, modifier, str, z);
                return unit;
            case 2:
                CopiableTextAtomKt.CopiableTextAtom(RecomposeScopeImplKt.updateChangedFlags(1), gapComposer, modifier, str, z);
                return unit;
            // Covers id 3 and any other value not matched above.
            default:
                UserRowKt.NameAndIndicatorRow(RecomposeScopeImplKt.updateChangedFlags(1), gapComposer, modifier, str, z);
                return unit;
        }
    }
}
