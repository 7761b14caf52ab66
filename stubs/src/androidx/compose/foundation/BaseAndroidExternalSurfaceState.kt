// Stand-in for Compose foundation's external-surface state: keeps the surface callback and runs it for each surface the host delivers.
package androidx.compose.foundation

import android.view.Surface

open class BaseAndroidExternalSurfaceState {
    private var onSurface: ((Surface, Int, Int) -> Unit)? = null

    fun onSurface(onSurface: (surface: Surface, width: Int, height: Int) -> Unit) {
        this.onSurface = onSurface
    }

    /** The host calls this when a surface of the given size is ready. */
    fun dispatchSurface(surface: Surface, width: Int, height: Int) {
        onSurface?.invoke(surface, width, height)
    }
}
