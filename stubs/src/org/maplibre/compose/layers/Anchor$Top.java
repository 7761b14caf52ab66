// Stand-in of the map library's layer anchor that places a layer above all others.
package org.maplibre.compose.layers;

public final class Anchor$Top {
    public static final Anchor$Top INSTANCE = new Anchor$Top();

    private Anchor$Top() {
    }

    @Override
    public String toString() {
        return "Top";
    }
}
