/*
 * Map node that pairs a layer with an anchor and refuses every child, so it stays a leaf; it also
 * carries a mutable added flag and optional click and long-click handlers.
 */
package org.maplibre.compose.style;

import kotlin.jvm.functions.Function1;

import org.maplibre.compose.layers.Anchor$Top;
import org.maplibre.compose.layers.Layer;

public final class LayerNode extends MapNode {
    public LayerNode(Layer layer, Anchor$Top anchor) {
        super();

        this.layer = layer;
        this.anchor = anchor;
    }

    public final Layer layer;

    public final Anchor$Top anchor;

    public boolean added;
    public Function1 onClick;
    public Function1 onLongClick;

    @Override
    public boolean allowsChild(MapNode child) {
        // Rejecting every candidate keeps layer nodes at the leaves of the tree.
        return false;
    }

    @Override
    public String toString() {
        return "LayerNode(layer=" + this.layer.id + ", anchor=" + this.anchor + ", added=" + this.added + ")";
    }
}
