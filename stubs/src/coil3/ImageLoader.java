// Stand-in for coil's image loader type; its Builder is the merged holder of four values under the builder's field names.
package coil3;

public interface ImageLoader {
    final class Builder {
        public final Object application;
        public final Object defaults;
        public final Object componentRegistry;
        public final Object extras;

        public Builder(Object application, Object defaults, Object componentRegistry, Object extras) {
            this.application = application;
            this.defaults = defaults;
            this.componentRegistry = componentRegistry;
            this.extras = extras;
        }
    }
}
