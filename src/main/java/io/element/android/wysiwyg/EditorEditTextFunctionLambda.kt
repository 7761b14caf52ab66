/*
 * Dispatches one-argument calls by classId: each branch casts the argument to the type it expects,
 * passes it or a value derived from it to callback, and then returns Unit in most cases. Branches
 * 13 and 14 also work on a native map handle. Branch 13 reads the bounds, hands them to callback
 * and writes them back. Branch 14 calls callback, then requests a repaint and returns the
 * callback's result. A wrong argument type throws ClassCastException. A null callback throws
 * NullPointerException in every branch except 4 and 5.
 */
package io.element.android.wysiwyg

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import io.element.android.libraries.textcomposer.model.VoiceMessagePlayerEvent
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.BoundOptionsScope
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.boundOptions

/**
 * Several small callbacks sharing one class; [classId] selects the callback and [callback] is the function it forwards to.
 */
class EditorEditTextFunctionLambda(
    @JvmField val classId: Int,
    @JvmField val callback: Function1<Any?, Any?>?,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val unit = Unit
        val function = callback
        // Any classId not matched below falls to the else branch, which expects a Throwable.
        return when (classId) {
            0 -> {
                val uri = o as Uri
                function!!.invoke(uri)
                unit
            }
            1 -> {
                val content = o as LazyListIntervalContent
                function!!.invoke(content)
                unit
            }
            2 -> {
                val value = o as TextFieldValue
                function!!.invoke(value)
                unit
            }
            3 -> {
                val text = o as String
                function!!.invoke(text)
                unit
            }
            4 -> {
                val contextMenuResult = o as TextLayoutResult
                // Only ids 4 and 5 accept a null callback; in that case they do nothing and still
                // return Unit.
                if (function != null) {
                    function.invoke(contextMenuResult)
                }
                unit
            }
            5 -> {
                val result = o as TextLayoutResult
                if (function != null) {
                    function.invoke(result)
                }
                unit
            }
            6 -> {
                val isSelected = o as Boolean
                function!!.invoke(isSelected)
                unit
            }
            7 -> {
                function!!.invoke(o as Uri?)
                unit
            }
            8 -> {
                val list = o as List<*>
                function!!.invoke(list)
                unit
            }
            9 -> {
                val list = o as List<*>
                function!!.invoke(list)
                unit
            }
            10 -> {
                // Only the height is forwarded, so IntSize(300, 120) calls callback with 120.
                function!!.invoke((o as IntSize).height)
                unit
            }
            11 -> {
                val percentage = o as Float
                // The raw float is wrapped in a seek event, so 0.5f becomes Seek(0.5f).
                function!!.invoke(VoiceMessagePlayerEvent.Seek(percentage))
                unit
            }
            12 -> {
                val uri = o as Uri
                function!!.invoke(uri)
                unit
            }
            13 -> {
                val handle = o as MapHandle
                NativeAccess.ensureLoaded()
                // Default native options are filled by the get-bounds call, and the status it
                // returns goes through Status.check. They are converted to a Kotlin value inside
                // use, so the native struct is released before callback runs.
                val boundOptions = MaplibreNativeC.mln_bound_options_default().use { nativeOptions ->
                    Status.check(MaplibreNativeC.mln_map_get_bounds(handle.requireLiveHandle(), nativeOptions))
                    boundOptions(nativeOptions)
                }
                // The same boundOptions object is written back after callback returns, so whatever
                // state the callback leaves in it is what gets applied to the map.
                function!!.invoke(boundOptions)
                // The library is loaded again before the second native call, and the handle is
                // re-checked as live for the set call.
                NativeAccess.ensureLoaded()
                BoundOptionsScope(boundOptions).use { scope ->
                    Status.check(MaplibreNativeC.mln_map_set_bounds(handle.requireLiveHandle(), scope.options))
                }
                unit
            }
            14 -> {
                val handle = o as MapHandle
                // This is the only branch that returns the callback's result. The repaint is
                // requested after the callback, so changes it makes to the map get drawn.
                val result = function!!.invoke(handle)
                NativeAccess.ensureLoaded()
                Status.check(MaplibreNativeC.mln_map_request_repaint(handle.requireLiveHandle()))
                result
            }
            else -> {
                // The error is wrapped in a failed Result rather than thrown.
                val error = o as Throwable
                function!!.invoke(Result.failure<Any?>(error))
                unit
            }
        }
    }
}
