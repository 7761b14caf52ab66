// Stand-in for Compose foundation's LazyGridIntervalContent: the content of a lazy grid, run over this scope when made; nothing is laid out here.
package androidx.compose.foundation.lazy.grid

/** What a lazy grid's content block adds its items to. */
interface LazyGridScope

class LazyGridIntervalContent(content: LazyGridScope.() -> Unit) : LazyGridScope {
    init {
        content()
    }
}
