// Stand-in for okio's Path: only its Companion, which the code builds and hands on as a dependency.
package okio;

public final class Path {
    public static final class Companion {
    }
}
