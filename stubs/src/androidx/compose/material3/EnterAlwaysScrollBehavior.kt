// Stand-in for Compose material3's enter-always top app bar scroll behavior: the bar's state, how far the bar and the content are scrolled.
package androidx.compose.material3

class TopAppBarState(var heightOffsetLimit: Float = 0f, var heightOffset: Float = 0f, var contentOffset: Float = 0f)

class EnterAlwaysScrollBehavior(val state: TopAppBarState = TopAppBarState())
