// Stand-in for the merged lambda holder under this name: 14 is the lazy-list key of a push history entry, its push date.
package kotlin.time;

import io.element.android.libraries.push.impl.db.PushHistory;

import kotlin.jvm.functions.Function1;

public final class InstantKt$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    private final int classId;

    public InstantKt$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke(Object item) {
        return ((PushHistory) item).getPushDate();
    }
}
