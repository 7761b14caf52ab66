// Stand-in for the merged lambda under this name: holds the block, action type and handler an action side effect is built from.
package app.cash.molecule;

import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;

public final class MoleculeKt$$ExternalSyntheticLambda1 {
    public final Object block;
    public final KClass actionType;
    public final Function3 handler;

    public MoleculeKt$$ExternalSyntheticLambda1(Object block, KClass actionType, Function3 handler) {
        this.block = block;
        this.actionType = actionType;
        this.handler = handler;
    }
}
