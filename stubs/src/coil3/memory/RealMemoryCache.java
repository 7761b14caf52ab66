// Stand-in for the image loader's memory cache: a strong cache in front of a weak one.
package coil3.memory;

import okio.PriorityQueue;

public final class RealMemoryCache {
    public final RealStrongMemoryCache strongMemoryCache;
    public final PriorityQueue weakMemoryCache;

    public RealMemoryCache(RealStrongMemoryCache strongMemoryCache, PriorityQueue weakMemoryCache) {
        this.strongMemoryCache = strongMemoryCache;
        this.weakMemoryCache = weakMemoryCache;
    }
}
