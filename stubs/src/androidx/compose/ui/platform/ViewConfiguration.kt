// Stand-in for Compose UI's view configuration (the host's gesture settings, none read here) and the composition local that gives it.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

interface ViewConfiguration

val LocalViewConfiguration = staticCompositionLocalOf<ViewConfiguration> { object : ViewConfiguration {} }
