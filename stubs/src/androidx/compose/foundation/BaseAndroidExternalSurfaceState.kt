// Stand-in for Compose foundation's external-surface state: takes the surface callback; no host delivers a surface here.
package androidx.compose.foundation

import android.view.Surface

open class BaseAndroidExternalSurfaceState {
    fun onSurface(onSurface: (surface: Surface, width: Int, height: Int) -> Unit) {}
}
