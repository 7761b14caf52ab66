// Stand-in for coil's image loader: the optimizer merged dependency holders into its builder's name.
package coil3

/** Stand-in of coil's image loader type; only its builder is used. */
interface ImageLoader {
    /** Holds four dependencies in the builder's four field slots, read in this order. */
    class Builder(
        @JvmField val application: Any?,
        @JvmField val defaults: Any?,
        @JvmField val componentRegistry: Any?,
        @JvmField val extras: Any?,
    )
}
