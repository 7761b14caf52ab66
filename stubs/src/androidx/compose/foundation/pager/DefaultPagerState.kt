// Stand-in for Compose foundation's pager state: the current page of a pager with a given page count.
package androidx.compose.foundation.pager

class DefaultPagerState(var currentPage: Int = 0, val pageCount: () -> Int)
