/*
 * Runs rememberGeoJsonSource inside a composition that provides a StyleNode through LocalStyleNode
 * and reads its data from a snapshot state. Each composition appends the returned source to a
 * list. The test checks that the first pass creates one source registered under "source-1". Later
 * passes return that same instance with the new data while the node still holds one source. The
 * dataFlags array lets the test change the change flags passed on later passes.
 */
package org.maplibre.compose.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.StandInComposition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.jsoup.nodes.Printer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.compose.style.RememberStyleCompositionKt;
import org.maplibre.compose.style.SafeStyle;
import org.maplibre.compose.style.StyleNode;
import org.maplibre.spatialk.geojson.FeatureCollection;
import org.robolectric.RobolectricTestRunner;

// Java, because the composable takes the runtime's own composer class, which Kotlin source cannot name; Robolectric, as the app
// runs there (its kotlin.* classes load outside the sandbox).
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class GeoJsonSourceKtTest {
    @Test
    public void theSourceIsRememberedAddedToItsStyleNodeAndTakesEachNewData() {
        StyleNode node = new StyleNode(new SafeStyle(new Printer(0), null));
        GeoJsonData second = new GeoJsonData$Features(new FeatureCollection<>(2, Collections.singletonList("{}")));
        // Structural equality means that writing a value equal to the current one does not count
        // as a change.
        MutableState<GeoJsonData> data = SnapshotStateKt.mutableStateOf(GeoJsonSourceKt.EmptyInlineGeoJson, SnapshotStateKt.structuralEqualityPolicy());
        List<GeoJsonSource> sources = new ArrayList<>();
        // A one-element array, because a Java lambda can only capture effectively final locals
        // while the test changes this value later.
        int[] dataFlags = {0};
        Function2<Object, Object, Object> content = (c, changed) -> {
            // The composer is cast to GapComposer, and the change flags come from dataFlags[0],
            // which is 0 on the first passes.
            sources.add(GeoJsonSourceKt.rememberGeoJsonSource(data.getValue(), null, (GapComposer) c, dataFlags[0], 2));
            return Unit.INSTANCE;
        };
        StandInComposition ui = new StandInComposition(() -> Unit.INSTANCE);
        // setContent composes at once, so sources already holds the first result when it is read
        // below.
        ui.setContent((composer, changed) -> {
            // The content lambda is wrapped with composableLambdaInstance so that it runs with
            // node provided as LocalStyleNode.
            CompositionLocalKt.CompositionLocalProvider(RememberStyleCompositionKt.LocalStyleNode.provides(node),
                    (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, content), composer, 0);
            return Unit.INSTANCE;
        });
        GeoJsonSource source = sources.get(0);
        assertEquals(Collections.singletonMap("source-1", source), node.sourceManager.getSources());
        assertEquals(new GeoJsonOptions(2047), source.getOptions());
        assertSame(GeoJsonSourceKt.EmptyInlineGeoJson, source.getData());

        data.setValue(second);
        // applyChanges recomposes after the state write. The list grows to two entries that hold
        // the same instance, so the remembered source was reused and given the new data.
        ui.applyChanges();
        assertEquals(2, sources.size());
        assertSame(source, sources.get(1));
        assertSame(second, source.getData());
        // Still one source in the node: the recomposition added no second source.
        assertEquals(1, node.sourceManager.getSources().size());

        // Data that the caller marks as different (flags 4) is taken without comparing it.
        GeoJsonData third = new GeoJsonData$Features(new FeatureCollection<>(2, Collections.emptyList()));
        dataFlags[0] = 4;
        data.setValue(third);
        ui.applyChanges();
        // With flags 4, third is taken even though the pass does not compare it with the previous
        // data.
        assertSame(third, source.getData());
        ui.dispose();
    }
}
