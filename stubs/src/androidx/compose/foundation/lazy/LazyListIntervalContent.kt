// Stand-in for Compose foundation's LazyListIntervalContent: the content of a lazy list that callbacks receive; it keeps the intervals its content block adds, nothing is laid out here.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** What a lazy list's content block adds its items to. */
interface LazyListScope {
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda)

    /** One item: [content] takes the item scope (no index). */
    fun item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) = items(
        1,
        key?.let { { _: Int -> it } },
        { contentType },
        composableLambdaInstance(0, false) { scope: Any?, _: Int, composer: Composer, changed: Int -> content(scope, composer, changed) },
    )
}

class LazyListIntervalContent() : LazyListScope {
    /** The intervals that [content] adds, added now. */
    constructor(content: LazyListScope.() -> Unit) : this() {
        content()
    }

    /** A run of [count] items: the key and content type of each by index, and the item's content. */
    class Interval(val count: Int, val key: ((Int) -> Any)?, val contentType: (Int) -> Any?, val itemContent: ComposableLambda)

    val intervals = mutableListOf<Interval>()

    val itemCount: Int get() = intervals.sumOf { it.count }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
        intervals.add(Interval(count, key, contentType, itemContent))
    }
}
