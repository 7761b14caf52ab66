// Stand-in for AndroidX Activity Compose's launcher holder: the launcher a remembered result registration currently holds.
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher

class ActivityResultLauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null

    fun unregister() {
        launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
