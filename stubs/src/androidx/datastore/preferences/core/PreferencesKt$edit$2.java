// Stand-in for the merged suspend lambda under this name: wraps a suspend block, chosen by classId.
package androidx.datastore.preferences.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferencesKt$edit$2 {
    public final Function2 block;
    public final Continuation completion;
    public final int classId;

    public PreferencesKt$edit$2(Function2 block, Continuation completion, int classId) {
        this.block = block;
        this.completion = completion;
        this.classId = classId;
    }
}
