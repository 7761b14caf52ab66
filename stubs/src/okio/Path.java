// Stand-in for okio's Path: the optimizer merged a no-argument holder into its companion's name.
package okio;

public final class Path {
    private Path() {}

    /** Built with no arguments; it holds nothing. */
    public static final class Companion {
        public Companion() {}
    }
}
