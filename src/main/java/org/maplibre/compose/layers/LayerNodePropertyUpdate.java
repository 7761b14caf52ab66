/*
 * Writes one setting onto a LayerNode when invoked with the node and a new value. caseId, fixed at
 * construction, decides whether the value replaces a click handler on the node itself or is
 * written as a root, paint or layout property of the node's layer. Cases 1 to 7 expect the layer
 * to be a CircleLayer, and cases 9 upward, including the default, expect a SymbolLayer, so an
 * instance must only be applied to nodes whose layer matches its case. Each call returns
 * Unit.INSTANCE and keeps nothing between calls; the written value lives in the node or its layer.
 */
package org.maplibre.compose.layers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElementKt;

import org.maplibre.compose.expressions.ast.CompiledExpression;
import org.maplibre.compose.style.LayerNode;

/**
 * Applies a single callback or layer property update to a {@link LayerNode}; {@code caseId} selects which one.
 */
public final class LayerNodePropertyUpdate implements Function2 {
    /**
     * Selects the property written in invoke. Values 0 to 28 have their own branch, and any other
     * value falls to the default, which sets text-font.
     */
    public final int caseId;

    public LayerNodePropertyUpdate(int caseId) {
        this.caseId = caseId;
    }

    /**
     * p1 must be the LayerNode and p2 the value, whose type depends on the case: a Function1 for
     * the click handlers, a Float for zoom limits, a String for the source layer, and a
     * CompiledExpression for every other case. A value of the wrong type throws ClassCastException
     * at the first cast.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        LayerNode layerNode = (LayerNode) p1;
        // Every branch ends in break rather than return, so the single return after the switch
        // yields Unit for all of them.
        switch (i) {
            case 0: {
                Function1 function1 = (Function1) p2;
                // getClass() is called only for its null check: a null node throws
                // NullPointerException here. The handler itself is not checked, so a null p2
                // replaces onClick with null.
                layerNode.getClass();
                layerNode.onClick = function1;
                break;
            }
            case 1: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                // The node, the expression and then the layer are each null-checked this way, so a
                // null anywhere throws before the layer changes.
                compiledExpression.getClass();
                // Throws ClassCastException if this node wraps anything other than a CircleLayer;
                // cases 1 to 7 all rely on this cast.
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                // Paint property keyed by its style name; cases 2 to 5 differ only in the key.
                circleLayer.setPaintProperty("circle-pitch-scale", compiledExpression);
                break;
            }
            case 2: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                circleLayer.setPaintProperty("circle-pitch-alignment", compiledExpression);
                break;
            }
            case 3: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                circleLayer.setPaintProperty("circle-stroke-width", compiledExpression);
                break;
            }
            case 4: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                circleLayer.setPaintProperty("circle-stroke-color", compiledExpression);
                break;
            }
            case 5: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                circleLayer.setPaintProperty("circle-stroke-opacity", compiledExpression);
                break;
            }
            case 6: {
                Float zoom = (Float) p2;
                // Unboxing throws NullPointerException for a null Float and so acts as the null
                // check on the value. The boxed Float is then wrapped as a JSON primitive.
                zoom.floatValue();
                layerNode.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                // minzoom and maxzoom sit at the layer's root, not under paint or layout, so they
                // go through setRootProperty. For a value of 5.5f, the root gets minzoom 5.5.
                circleLayer.setRootProperty("minzoom", JsonElementKt.JsonPrimitive(zoom));
                break;
            }
            case 7: {
                Float zoom = (Float) p2;
                zoom.floatValue();
                layerNode.getClass();
                CircleLayer circleLayer = (CircleLayer) layerNode.layer;
                circleLayer.getClass();
                circleLayer.setRootProperty("maxzoom", JsonElementKt.JsonPrimitive(zoom));
                break;
            }
            case 8: {
                Function1 function1 = (Function1) p2;
                layerNode.getClass();
                // Same as case 0 but for the long-click handler; a null p2 is stored as is.
                layerNode.onLongClick = function1;
                break;
            }
            case 9: {
                String str = (String) p2;
                layerNode.getClass();
                str.getClass();
                // From here on every case, including the default, casts to SymbolLayer, so a
                // circle node passed to these cases throws ClassCastException.
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                // The source-layer name is written as a plain JSON string primitive at the root,
                // not as an expression.
                symbolLayer.setRootProperty("source-layer", JsonElementKt.JsonPrimitive(str));
                break;
            }
            case 10: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                // Layout properties (this one, cases 12 to 16, 20, 26 to 28 and the default) go
                // through setLayoutProperty. Paint ones (cases 17 to 19, 21, 22, 24 and 25) go
                // through setPaintProperty. Each key is sent to the setter for its group.
                symbolLayer.setLayoutProperty("icon-rotate", compiledExpression);
                break;
            }
            case 11: {
                Float zoom = (Float) p2;
                zoom.floatValue();
                layerNode.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                // Zoom limits for symbol layers mirror cases 6 and 7; case 23 sets maxzoom the
                // same way.
                symbolLayer.setRootProperty("minzoom", JsonElementKt.JsonPrimitive(zoom));
                break;
            }
            case 12: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-padding", compiledExpression);
                break;
            }
            case 13: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-keep-upright", compiledExpression);
                break;
            }
            case 14: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-offset", compiledExpression);
                break;
            }
            case 15: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-anchor", compiledExpression);
                break;
            }
            case 16: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-pitch-alignment", compiledExpression);
                break;
            }
            case 17: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-opacity", compiledExpression);
                break;
            }
            case 18: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-color", compiledExpression);
                break;
            }
            case 19: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-halo-color", compiledExpression);
                break;
            }
            case 20: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("icon-allow-overlap", compiledExpression);
                break;
            }
            case 21: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-halo-width", compiledExpression);
                break;
            }
            case 22: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-halo-blur", compiledExpression);
                break;
            }
            case 23: {
                Float zoom = (Float) p2;
                zoom.floatValue();
                layerNode.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setRootProperty("maxzoom", JsonElementKt.JsonPrimitive(zoom));
                break;
            }
            case 24: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-translate", compiledExpression);
                break;
            }
            case 25: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setPaintProperty("icon-translate-anchor", compiledExpression);
                break;
            }
            case 26: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("text-pitch-alignment", compiledExpression);
                break;
            }
            case 27: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("text-rotation-alignment", compiledExpression);
                break;
            }
            case 28: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("text-field", compiledExpression);
                break;
            }
            // Any caseId outside 0 to 28 ends here and sets text-font, so an out-of-range case
            // still writes a property instead of failing.
            default: {
                CompiledExpression compiledExpression = (CompiledExpression) p2;
                layerNode.getClass();
                compiledExpression.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode.layer;
                symbolLayer.getClass();
                symbolLayer.setLayoutProperty("text-font", compiledExpression);
                break;
            }
        }
        return unit;
    }
}
