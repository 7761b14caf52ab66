// Stand-in for the window library's consumer adapter: the class loader it loads vendor extensions with.
package androidx.window.core;

public final class ConsumerAdapter {
    public final ClassLoader loader;

    public ConsumerAdapter(ClassLoader loader) {
        this.loader = loader;
    }
}
