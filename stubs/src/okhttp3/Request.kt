// Stand-in for okhttp3.Request in the merged form the code uses: Builder holds five dependency slots.
package okhttp3

class Request {
    /** Five slots that the graph fills, either at construction or one by one. */
    class Builder(
        @JvmField var url: Any?,
        @JvmField var method: Any?,
        @JvmField var headers: Any?,
        @JvmField var body: Any?,
        @JvmField var tags: Any?,
    ) {
        constructor() : this(null, null, null, null, null)
    }
}
