package io.element.android.libraries.audio.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver

class DefaultAudioFocus(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                19 -> DefaultRageShake(*dependencies)
                20 -> DefaultScreenshotHolder(*dependencies)
                25 -> AndroidClipboardHelper(*dependencies)
                28 -> DefaultDateTimeObserver(*dependencies)
                else -> DefaultAudioFocus(*dependencies)
            }
        }
    }
}
