/*
 * Releases render-session resources according to classId: 0 closes the handle, 1 destroys the
 * native session by its handleId, and any other id closes only the handle's mapRetention.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.render.RenderSessionHandle

// classId selects how the render session is released.
class MlnFfiMapSessionLambda14(private val handle: RenderSessionHandle, private val classId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (classId) {
            0 -> handle.close()
            1 -> MaplibreNativeC.mln_render_session_destroy(handle.handleId)
            else -> handle.mapRetention.close()
        }
    }
}
