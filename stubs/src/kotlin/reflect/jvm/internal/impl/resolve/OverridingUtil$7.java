// Stand-in for the merged holder under this name (class ids 12, 22, 24; also in place of the runtime's own Latch$await$2$2): a lazy list's key by index, the given key of the list's item at that index (12: of the index and the item).
package kotlin.reflect.jvm.internal.impl.resolve;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverridingUtil$7 implements Function1<Integer, Object> {
    private final int classId;
    private final Object key;
    private final List<?> list;

    public OverridingUtil$7(int classId, Object key, List<?> list) {
        this.classId = classId;
        this.key = key;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Integer index) {
        if (classId == 12) {
            return ((Function2<Object, Object, Object>) key).invoke(index, list.get(index));
        }
        return ((Function1<Object, Object>) key).invoke(list.get(index));
    }
}
