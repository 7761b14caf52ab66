// Stand-in for the merged lambda holder under this name: 14 is the lazy-list key of a push history entry, its text, which differs for any two entries (a kotlin.* class loads outside Robolectric's sandbox, so it names no app class).
package kotlin.time;

import kotlin.jvm.functions.Function1;

public final class InstantKt$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    private final int classId;

    public InstantKt$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke(Object item) {
        return item.toString();
    }
}
