// Stand-in for Compose UI's Android composition locals: the Context that ComposeView provides.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("LocalContext is provided by ComposeView") }
