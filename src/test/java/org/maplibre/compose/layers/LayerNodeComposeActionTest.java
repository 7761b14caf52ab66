/*
 * Composes four LayerNodeComposeAction instances, each built through a different constructor, in
 * one composition and checks the tree they leave: each action renders the composable its
 * constructor selected, with the arguments passed in. The actions run in array order inside a
 * CompositionLocalProvider that supplies a StyleNode, and the root's string lists the resulting
 * nodes in that same order.
 */
package org.maplibre.compose.layers;

import static org.junit.Assert.assertEquals;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale$Companion$Fit$1;
import androidx.compose.ui.platform.StandInComposition;
import io.element.android.features.login.impl.qrcode.QrCodeErrorScreenType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jsoup.nodes.Printer;
import org.junit.Test;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.style.RememberStyleCompositionKt;
import org.maplibre.compose.style.SafeStyle;
import org.maplibre.compose.style.StyleNode;
import org.maplibre.compose.style.StyleState;

// Java, because the action takes the runtime's own composer class, which Kotlin source cannot name.
@SuppressWarnings("unchecked")
public class LayerNodeComposeActionTest {
    @Test
    public void eachCaseRecomposesItsComposableWithTheSlotsItsConstructorFilled() {
        // Callbacks that do nothing; the test looks only at the composed tree.
        Function0<Object> action = () -> Unit.INSTANCE;
        Function1<Object, Object> update = value -> Unit.INSTANCE;
        LayerNodeComposeAction[] actions = {
            new LayerNodeComposeAction((Function0<Object>) () -> new CircleLayer("c", "s"), update, update, update, null, 0, 0, true),
            new LayerNodeComposeAction(new QrCodeErrorScreenType(), "Epochat", action, action, Modifier.Companion, 0),
            new LayerNodeComposeAction("https://example.org/a.png", "LEHV6nWB", Modifier.Companion, ContentScale$Companion$Fit$1.INSTANCE, "A picture", 0),
            new LayerNodeComposeAction(new MapOverlay(), new CameraState(), new StyleState(), new WindowInsets(), Modifier.Companion, 0, 24, true),
        };
        StandInComposition ui = new StandInComposition(() -> Unit.INSTANCE);
        // Invokes every action with the same composer and a changed mask of 0.
        Function2<Object, Object, Object> content = (composer, changed) -> {
            for (LayerNodeComposeAction each : actions) each.invoke(composer, 0);
            return Unit.INSTANCE;
        };
        ui.setContent((composer, changed) -> {
            // LocalStyleNode is given a StyleNode over a SafeStyle built from a new Printer, so
            // any action that reads it finds a value.
            CompositionLocalKt.CompositionLocalProvider(RememberStyleCompositionKt.LocalStyleNode.provides(new StyleNode(new SafeStyle(new Printer(0), null))),
                    (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, content), composer, 0);
            return Unit.INSTANCE;
        });
        // Each node prints with the text it was given, so the string shows both the order and the
        // arguments that reached each composable.
        assertEquals("Root [LayerNode, QrCodeErrorView(\"Epochat\"), BlurHashAsyncImage(\"A picture\"), MapOverlayHost]", ui.getRoot().toString());
        // Disposing releases the composition once the tree has been read.
        ui.dispose();
    }
}
