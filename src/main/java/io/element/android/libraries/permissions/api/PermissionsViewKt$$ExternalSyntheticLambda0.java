/*
 * Holds the arguments of a PermissionsView call so the call can be repeated: the constructor
 * stores a PermissionsState, a Modifier, two strings, a Function2 and two ints, and invoke passes
 * them to Cookie$Companion.PermissionsView along with the composer it is given.
 */
package io.element.android.libraries.permissions.api;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Cookie$Companion;

public final class PermissionsViewKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Picks the branch in invoke; it is set from the constructor's last argument, not its first.
     */
    public final /* synthetic */ int i;
    public final /* synthetic */ PermissionsState f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Function2 f$4;
    /**
     * These flags are passed on with their lowest bit set, while f$6 is passed on unchanged.
     */
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    public /* synthetic */ PermissionsViewKt$$ExternalSyntheticLambda0(PermissionsState permissionsState, Modifier modifier, String str, String str2, Function2 function2, int i, int i2, int i3) {
        this.i = i3;
        this.f$0 = permissionsState;
        this.f$1 = modifier;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = function2;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so every value of i gives the same result.
        switch (this.i) {
            case 0: {
                // The first argument must be a GapComposer and the second an Integer, or the casts
                // throw; the Integer is unboxed and its value discarded.
                GapComposer composer = (GapComposer) obj;
                ((Integer) obj2).intValue();
                // The expression f$5 | 1 sets the lowest bit before updateChangedFlags processes
                // it, so 4 becomes 5 while 5 stays 5.
                Cookie$Companion.PermissionsView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6);
                return Unit.INSTANCE;
            }
            default: {
                GapComposer composer = (GapComposer) obj;
                ((Integer) obj2).intValue();
                Cookie$Companion.PermissionsView(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6);
                return Unit.INSTANCE;
            }
        }
    }
}
