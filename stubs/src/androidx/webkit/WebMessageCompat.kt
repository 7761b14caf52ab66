// Stand-in under androidx.webkit's name for the map library's id sequence: each next() gives the prefix and a new number.
package androidx.webkit

class WebMessageCompat(private val prefix: String) {
    private var last = 0

    @Synchronized
    fun next(): String = prefix + ++last
}
