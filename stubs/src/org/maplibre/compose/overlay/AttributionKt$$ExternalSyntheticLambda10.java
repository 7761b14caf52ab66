// Stand-in for the lambda type under this name: a drag callback that takes the pointer change and its vertical move.
package org.maplibre.compose.overlay;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AttributionKt$$ExternalSyntheticLambda10 extends Function2<PointerInputChange, Float, Unit> {
}
