// Stand-in for Compose material3's enter-always top app bar scroll behavior: the bar's state, how far the bar is scrolled away.
package androidx.compose.material3

class TopAppBarState(var heightOffset: Float = 0f)

class EnterAlwaysScrollBehavior(val state: TopAppBarState = TopAppBarState())
