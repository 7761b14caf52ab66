package org.maplibre.compose.map

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.unit.DpOffset
import okhttp3.internal.Tags
import org.bytedeco.javacpp.SizeTPointer
import org.maplibre.compose.expressions.ast.CompiledExpression
import org.maplibre.compose.layers.Layer
import org.maplibre.compose.layers.SymbolLayer
import org.maplibre.compose.style.LayerNode
import org.maplibre.compose.util.ClickResult
import org.maplibre.nativeffi.internal.javacpp.JavaCppStructs
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.resource.ResourceRequestHandle
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.runtime.OfflineOperationHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.spatialk.geojson.Position

/** Two-argument lambdas merged into one class; [ktlintAdapterEntry] selects the body that runs. */
public class MaplibreMapLambda0(
    public val ktlintAdapterEntry: Int,
    @Suppress("UNUSED_PARAMETER") ktlintAdapterArgs: Byte,
) : (Any?, Any?) -> Any? {
    // This form ignores its argument and always selects entry 14.
    @Suppress("UNUSED_PARAMETER")
    public constructor(entry: Int) : this(14, 0)

    /**
     * The entry is fixed when the object is built, so each instance always runs the same branch.
     * Every branch casts its arguments first, so a wrong argument type throws before that branch
     * has any effect.
     */
    override fun invoke(a0: Any?, a1: Any?): Any? {
        // Computed once ahead of the dispatch, but only entries 0 and 13 return it; every other
        // branch ignores it.
        val result = ClickResult.Pass
        return when (ktlintAdapterEntry) {
            0 -> {
                // Both arguments are cast only to check their types and are never inspected, so
                // any position answers Pass.
                a0 as Position
                a1 as DpOffset?
                result
            }
            1 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                // The cast to SymbolLayer throws for any other layer type even though the variable
                // is declared as Layer. Entries 1 to 12 must therefore only receive nodes that
                // hold symbol layers.
                val layer: Layer = node.layer as SymbolLayer
                // The expression is handed over unchanged under the paint key. Entries 2 and 3 do
                // the same with other paint keys.
                layer.setPaintProperty("text-halo-blur", expression)
                Unit
            }
            2 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setPaintProperty("text-translate", expression)
                Unit
            }
            3 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setPaintProperty("text-translate-anchor", expression)
                Unit
            }
            4 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                // Entries 4 to 12 use setLayoutProperty because these keys belong to the layout
                // group of the style specification, not the paint group.
                layer.setLayoutProperty("symbol-spacing", expression)
                Unit
            }
            5 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("icon-rotation-alignment", expression)
                Unit
            }
            6 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("symbol-avoid-edges", expression)
                Unit
            }
            7 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("symbol-sort-key", expression)
                Unit
            }
            8 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("symbol-z-order", expression)
                Unit
            }
            9 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("icon-size", expression)
                Unit
            }
            10 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("icon-text-fit", expression)
                Unit
            }
            11 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("icon-text-fit-padding", expression)
                Unit
            }
            12 -> {
                val node = a0 as LayerNode
                val expression = a1 as CompiledExpression<*>
                val layer: Layer = node.layer as SymbolLayer
                layer.setLayoutProperty("icon-image", expression)
                Unit
            }
            13 -> {
                // Behaves exactly like entry 0: type checks only, then Pass.
                a0 as Position
                a1 as DpOffset?
                result
            }
            14 -> {
                // The Int argument is only type-checked. Tags.EnsureMlnFfiConfigured receives this
                // composer and flags built from a fixed constant rather than from that Int.
                val composer = a0 as GapComposer
                a1 as Int
                Tags.EnsureMlnFfiConfigured(updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                // Entries 15 and 16 accept a runtime handle and an offline operation handle and do
                // nothing beyond the type checks.
                a0 as RuntimeHandle
                a1 as OfflineOperationHandle
                Unit
            }
            16 -> {
                a0 as RuntimeHandle
                a1 as OfflineOperationHandle
                Unit
            }
            // Forwards the Long and the buffer view to a JavaCppStructs helper and returns
            // whatever that helper returns.
            17 -> JavaCppStructs.`$r8$lambda$Ubxcj3wL9_CE1zmzH5z6PdCmlWE`(a0 as Long, a1 as MaplibreNativeC.mln_buffer_view)
            18 -> {
                a0 as Long
                val pointer = a1 as SizeTPointer
                // The Long argument is ignored. Long.MAX_VALUE is written through the size pointer
                // and the branch returns 0.
                pointer.put(Long.MAX_VALUE)
                0
            }
            19 -> {
                val handle = a0 as Long
                val response = a1 as ResourceResponse
                // use closes the response scope when the block ends, whether the completion call
                // returns or throws. The block's result becomes this entry's result.
                ResourceRequestHandle.NativeResourceResponseScope(response).use { scope ->
                    MaplibreNativeC.mln_resource_request_complete(handle, scope.response)
                }
            }
            else -> {
                // Every entry outside 0 to 19, including negative values, lands here and behaves
                // exactly like entry 18.
                a0 as Long
                val pointer = a1 as SizeTPointer
                pointer.put(Long.MAX_VALUE)
                0
            }
        }
    }
}
