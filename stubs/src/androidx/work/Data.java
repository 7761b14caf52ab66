// Stand-in for the holder under this name: Builder counts the users of each key and releases a key with its last user.
package androidx.work;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class Data {
    public static final class Builder {
        public final HashMap<Object, Integer> counts = new HashMap<>();

        public void decrement(Object key, Function0<?> release) {
            Integer count = counts.get(key);
            if (count == null) {
                return;
            }
            if (count > 1) {
                counts.put(key, count - 1);
            } else {
                counts.remove(key);
                release.invoke();
            }
        }
    }
}
