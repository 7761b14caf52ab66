/*
 * Composes MaplibreMapLambda1 twice in one composition, once built from map arguments and once
 * from messages state, then checks the node tree and what the map's content composed into its
 * style node. The map's content lambda reads LocalStyleNode and remembers an empty inline GeoJSON
 * source, storing both in seen so they can be compared after composition. The application context
 * is provided around both instances so composables that read LocalContext find one, and the
 * composition is disposed at the end.
 */
package org.maplibre.compose.map;

import static org.junit.Assert.assertEquals;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocalsKt;
import androidx.compose.ui.platform.StandInComposition;
import androidx.compose.ui.unit.Dp;
import co.touchlab.kermit.Logger;
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState;
import io.element.android.features.messages.impl.MessagesState;
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionState;
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryState;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState;
import io.element.android.features.messages.impl.timeline.TimelineState;
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerState;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.sources.GeoJsonSource;
import org.maplibre.compose.sources.GeoJsonSourceKt;
import org.maplibre.compose.style.BaseStyle;
import org.maplibre.compose.style.RememberStyleCompositionKt;
import org.maplibre.compose.style.StyleNode;
import org.maplibre.compose.style.StyleState;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Java, because the lambdas take the runtime's own composer class, which Kotlin source cannot name.
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MaplibreMapLambda1Test {
    @Test
    public void theMapComposesItsContentIntoItsStyleNodeAndTheMessagesEntryComposesTheMessagesView() {
        // seen holds the style node first and the remembered source second; the final assertion
        // reads them back by index 0 and 1.
        List<Object> seen = new ArrayList<>();
        Function2<Object, Object, Object> content = (c, changed) -> {
            seen.add(((Composer) c).consume(RememberStyleCompositionKt.LocalStyleNode));
            seen.add(GeoJsonSourceKt.rememberGeoJsonSource(GeoJsonSourceKt.EmptyInlineGeoJson, null, (GapComposer) c, 0, 2));
            return Unit.INSTANCE;
        };
        // callback, handler and action are do-nothing functions of one, two and no arguments,
        // reused for every parameter of that shape.
        Function1<Object, Object> callback = value -> Unit.INSTANCE;
        Function2<Object, Object, Object> handler = (first, second) -> Unit.INSTANCE;
        Function0<Object> action = () -> Unit.INSTANCE;
        // The style URI given here is the text the root's toString must show for the map node, and
        // content is the lambda whose reads fill seen.
        MaplibreMapLambda1 map = new MaplibreMapLambda1(Modifier.Companion, new BaseStyle.Uri("asset://style.json"), new CameraState(),
                new PaddingValues(new Dp(0f), new Dp(0f)), RangesKt.rangeTo(0f, 20f), RangesKt.rangeTo(0f, 60f), new StyleState(),
                handler, handler, callback, new MapOptions(), Logger.Companion, callback, action, new WindowInsets(), new MapOverlay(),
                content, 0, 0);
        // The messages instance takes a different argument list from the map one; its trailing
        // composable lambda wraps handler, so it composes nothing of its own.
        MaplibreMapLambda1 messages = new MaplibreMapLambda1(messagesState(), callback, callback, handler, handler, handler, callback,
                callback, callback, handler, action, action, action, callback, callback, Modifier.Companion,
                (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(0, false, handler), 0);
        StandInComposition ui = new StandInComposition(() -> Unit.INSTANCE);
        // Both instances run one after the other in the same composer, so they show up as sibling
        // children of the root, map first.
        Function2<Object, Object, Object> both = (composer, changed) -> {
            map.invoke(composer, 0);
            messages.invoke(composer, 0);
            return Unit.INSTANCE;
        };
        ui.setContent((composer, changed) -> {
            // LocalContext is provided with the Robolectric application so anything composed under
            // both that reads the Android context gets a real one.
            CompositionLocalKt.CompositionLocalProvider(AndroidCompositionLocalsKt.getLocalContext().provides(RuntimeEnvironment.getApplication()),
                    (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, both), composer, 0);
            return Unit.INSTANCE;
        });
        // The map node is named after its style URI, while the messages node shows only its name.
        assertEquals("Root [MaplibreMap(\"asset://style.json\"), MessagesViewContent]", ui.getRoot().toString());
        // The source remembered in content must be the only one registered in the style node's
        // source manager, under source-1, which shows content ran inside that node.
        assertEquals(Collections.singletonMap("source-1", (GeoJsonSource) seen.get(1)), ((StyleNode) seen.get(0)).sourceManager.getSources());
        ui.dispose();
    }

    /**
     * Builds MessagesState from empty lists, null optional parts and event sinks that do nothing,
     * which is enough for the messages instance to compose.
     */
    private static MessagesState messagesState() {
        return new MessagesState("General", new UserId("@ann:example.org"), new TimelineState(Collections.emptyList(), event -> Unit.INSTANCE),
                new MessageComposerState(new MarkdownTextEditorState(null), null, event -> Unit.INSTANCE),
                new IdentityChangeState(Collections.emptyList(), userId -> Unit.INSTANCE),
                new CustomReactionState(null, new DefaultEmojiPickerState(Collections.emptyMap(), event -> Unit.INSTANCE), event -> Unit.INSTANCE),
                new ReactionSummaryState(null, event -> Unit.INSTANCE),
                new VoiceMessageComposerState(VoiceMessageComposerState.Recorder.Idle.INSTANCE, false, event -> Unit.INSTANCE), event -> Unit.INSTANCE);
    }
}
