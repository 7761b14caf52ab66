// Stand-in for the image loader's disk cache: its folder and size limit.
package coil3.disk;

import java.io.File;

public final class RealDiskCache {
    public final File directory;
    public final long maxSize;

    public RealDiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
