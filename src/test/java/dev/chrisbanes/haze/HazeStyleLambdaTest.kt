/*
 * Checks three bodies that HazeStyleLambda picks by id: the default style, an LRU cache with a
 * capacity of 50, and a Json instance that serialises the widget message direction.
 */
package dev.chrisbanes.haze

import androidx.collection.LruCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.element.android.features.call.impl.data.WidgetMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class HazeStyleLambdaTest {
    @Test
    fun defaultStyleCacheAndWidgetDirectionFormat() {
        // Body 0 gives unspecified colours and a 20 dp blur.
        assertEquals(HazeStyle(Color.Unspecified, HazeTint(Color.Unspecified), 20.dp), HazeStyleLambda(0)())
        assertEquals(50, (HazeStyleLambda(13)() as LruCache<*, *>).maxSize())
        val json = HazeStyleLambda(22)() as Json
        @Suppress("UNCHECKED_CAST")
        val direction = HazeStyleLambda(18)() as KSerializer<WidgetMessage.Direction>
        // The directions are destructured in declaration order as fromWidget and then toWidget.
        val (fromWidget, toWidget) = WidgetMessage.Direction.values()
        assertEquals(toWidget, json.decodeFromString(direction, "\"toWidget\""))
        assertEquals("\"fromWidget\"", json.encodeToString(direction, fromWidget))
    }
}
