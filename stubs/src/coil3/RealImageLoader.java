// Stand-in for the image loader: its options, with the disk cache made on first use.
package coil3;

import kotlin.Lazy;

public final class RealImageLoader {
    public final Options options;

    public RealImageLoader(Options options) {
        this.options = options;
    }

    public static final class Options {
        public final Lazy<?> diskCacheLazy;

        public Options(Lazy<?> diskCacheLazy) {
            this.diskCacheLazy = diskCacheLazy;
        }
    }
}
