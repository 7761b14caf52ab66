// Stand-in for the node framework's permanent navigation model: its elements as a state flow and the scope it shares them in.
package com.fendetor.appyx.core.navigation.model.permanent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ContextScope;

public final class PermanentNavModel {
    public final MutableStateFlow state;
    public final ContextScope scope;

    public PermanentNavModel(MutableStateFlow state, ContextScope scope) {
        this.state = state;
        this.scope = scope;
    }
}
