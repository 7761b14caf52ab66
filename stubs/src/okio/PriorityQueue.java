// Stand-in for the holder under this name: the weak part of an image memory cache, shared by the strong cache.
package okio;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class PriorityQueue {
    public final HashMap<Object, WeakReference<Object>> entries;

    public PriorityQueue(int initialCapacity) {
        this.entries = new HashMap<>(initialCapacity);
    }
}
