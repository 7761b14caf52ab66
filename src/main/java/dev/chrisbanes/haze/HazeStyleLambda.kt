/*
 * Provides a factory whose invoke returns a value chosen by classId. The values include a default
 * HazeStyle, decoder lists, serializers, Compose state holders, a main-thread Handler, an LRU
 * cache and a logging action. Most branches build a new object on each call. Others return an
 * existing value, Unit or null.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package dev.chrisbanes.haze

import android.os.Handler
import android.os.Looper

import androidx.collection.LruCache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.dp
import androidx.work.DataLambda

import coil3.gif.internal.GifDecoderServiceLoaderTarget
import coil3.svg.internal.SvgDecoderServiceLoaderTarget
import coil3.util.DecoderServiceLoaderTarget

import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.call.impl.data.WidgetMessage
import io.element.android.features.call.impl.ui.loggerTag

import java.util.Arrays
import java.util.ServiceConfigurationError

import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.json.Json

import org.slf4j.helpers.Util

import timber.log.Timber

/** Shared factory whose result is selected by [classId]. */
class HazeStyleLambda(val classId: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      0 -> {
        val color = Color.Unspecified
        // Color.Unspecified fails isSpecified, so the tint keeps the unspecified colour and the
        // 0.7 alpha scaling is skipped.
        val tint = HazeTint(if (color.isSpecified) color.copy(alpha = color.alpha * 0.7f) else color)
        return HazeStyle(color, tint, 20.dp)
      }
      1 -> {
        val iterator = try {
          Arrays.asList<DecoderServiceLoaderTarget>(
            GifDecoderServiceLoaderTarget(), SvgDecoderServiceLoaderTarget()).iterator()
        } catch (e: Throwable) {
          // Any failure while building the decoder list is rethrown as ServiceConfigurationError,
          // with the original as its cause.
          throw ServiceConfigurationError(e.message, e)
        }
        return Util.toImmutableList(iterator.asSequence().toList())
      }
      8, 9, 10 -> return null
      // The Handler is bound to the main thread's looper.
      11 -> return Handler(Looper.getMainLooper())
      12 -> return HazeArea()
      // The cache holds at most 50 entries.
      13 -> return LruCache<Any, Any>(50)
      14 -> return compoundColorsLight
      15 -> return WidgetMessage.Direction.Companion.serializer()
      16 -> return WidgetMessage.Action.Companion.serializer()
      // The five serial names and five null annotation slots are paired by position with
      // WidgetMessage.Action.values().
      17 -> return createAnnotatedEnumSerializer("io.element.android.features.call.impl.data.WidgetMessage.Action",
        WidgetMessage.Action.values(), arrayOf("io.element.join", 
        "im.vector.hangup", "io.element.close", "send_event", "content_loaded"), arrayOf(null,
        null, null, null, null), null)
      18 -> return createAnnotatedEnumSerializer(
        "io.element.android.features.call.impl.data.WidgetMessage.Direction",
        WidgetMessage.Direction.values(), arrayOf("fromWidget", "toWidget"), arrayOf(null, null), null)
      // Ids 19, 20 and 26, and any unlisted id, each get a new state holding false.
      19 -> return mutableStateOf(false)
      20 -> return mutableStateOf(false)
      21 -> {
        // Logs a warning under the tag from loggerTag, then returns Unit.
        Timber.tag(loggerTag.symbol).w("Audio focus lost")
        return Unit
      }
      22 -> return Json(builderAction = DataLambda(21))
      23 -> return mutableIntStateOf(0)
      // These ids have no side effect and return Unit.
      24, 25, 2, 3, 4, 5, 6, 7 -> return Unit
      26 -> return mutableStateOf(false)
      27 -> return mutableStateOf("")
      28 -> return mutableStateOf(true)
      else -> return mutableStateOf(false)
    }
  }
}
