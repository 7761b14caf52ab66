// Stand-in for Compose foundation's pager state: the current page of a pager with a given page count (nothing is laid out, so an animated scroll lands at once).
package androidx.compose.foundation.pager

class DefaultPagerState(var currentPage: Int = 0, val pageCount: () -> Int) {
    suspend fun scrollToPage(page: Int) {
        currentPage = page.coerceIn(0, maxOf(pageCount() - 1, 0))
    }

    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)
}
