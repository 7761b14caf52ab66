/*
 * Base tree node with an ordered child list; subclasses decide which children they accept and may
 * override the insert, move and remove hooks.
 */
package org.maplibre.compose.style;

import java.util.ArrayList;

public abstract class MapNode {
    public final ArrayList<MapNode> children;

    public MapNode() {
        this.children = new ArrayList<MapNode>();
    }

    public abstract boolean allowsChild(MapNode child);

    public void onChildInserted(int index, MapNode child) {
    }

    public void onChildMoved(int fromIndex, int toIndex, MapNode child) {
        // Calling getClass makes a null child throw NullPointerException.
        child.getClass();
    }

    public void onChildRemoved(int index, MapNode child) {
        child.getClass();
    }
}
