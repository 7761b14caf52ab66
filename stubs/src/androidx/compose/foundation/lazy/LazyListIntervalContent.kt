// Stand-in for Compose foundation's LazyListIntervalContent: the content of a lazy list, run over this scope when made; nothing is laid out here.
package androidx.compose.foundation.lazy

/** What a lazy list's content block adds its items to. */
interface LazyListScope

class LazyListIntervalContent(content: LazyListScope.() -> Unit) : LazyListScope {
    init {
        content()
    }
}
