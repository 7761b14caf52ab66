// Stand-in for the merged suspend lambda under this name: wraps a suspend block, chosen by classId (id 3: the on-enter handler runs the block on the state).
package androidx.datastore.preferences.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferencesKt$edit$2 implements Function2<Object, Object, Object> {
    public final Function2 block;
    public final Continuation completion;
    public final int classId;

    public PreferencesKt$edit$2(Function2 block, Continuation completion, int classId) {
        this.block = block;
        this.completion = completion;
        this.classId = classId;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return this.block.invoke(state, continuation);
    }
}
