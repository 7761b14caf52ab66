// Stand-in for Compose UI's view configuration: the gesture timeouts and touch slop of the host, and the composition local that gives it.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

interface ViewConfiguration {
    val longPressTimeoutMillis: Long get() = 400L
    val doubleTapTimeoutMillis: Long get() = 300L
    val touchSlop: Float get() = 8f
}

val LocalViewConfiguration = staticCompositionLocalOf<ViewConfiguration> { object : ViewConfiguration {} }
