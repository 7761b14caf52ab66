// Stand-in for the image loader's strong memory cache: its size limit in bytes, and the weak cache it hands evicted entries to.
package coil3.memory;

import okio.PriorityQueue;

public final class RealStrongMemoryCache {
    public final long maxSize;
    public final PriorityQueue weakMemoryCache;

    public RealStrongMemoryCache(long maxSize, PriorityQueue weakMemoryCache) {
        this.maxSize = maxSize;
        this.weakMemoryCache = weakMemoryCache;
    }
}
