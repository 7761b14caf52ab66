// Stand-in for Compose foundation's lazy list state: the first visible item and its scroll offset, moved by scrolling to an item (nothing is laid out, so an animated scroll lands at once).
package androidx.compose.foundation.lazy

class LazyListState(var firstVisibleItemIndex: Int = 0, var firstVisibleItemScrollOffset: Int = 0) {
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
}
