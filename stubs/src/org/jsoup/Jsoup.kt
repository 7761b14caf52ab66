// Stand-in for org.jsoup.Jsoup: the optimizer parked helpers here that jsoup lacks (the button column molecule, lowered form; a task handle's cancel and free).
package org.jsoup

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import org.gallarel.rustcomponents.sdk.TaskHandle

object Jsoup {
    @JvmStatic
    fun sumOfULong(values: List<ULong>): Long = values.sum().toLong()

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(max, value))

    /** Stops the native task behind [handle] and frees the handle. */
    @JvmStatic
    fun cancelAndDestroy(handle: TaskHandle) {
        handle.cancel()
        handle.destroy()
    }

    /** A Column node around its content. */
    @JvmStatic
    fun ButtonColumnMolecule(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        emitNode(composer, "Column", modifier = modifier ?: Modifier) { content.invoke(ColumnScopeInstance.INSTANCE, composer, 0) }
}
