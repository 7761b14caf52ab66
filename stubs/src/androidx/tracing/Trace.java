// Stand-in for the holder under this name: the shared grapheme trie and the emoji data it is built from (ICU's recommended emoji); painterResource and the messages view content around its content (lowered form).
package androidx.tracing;

import coil3.svg.internal.AndroidSvg;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import com.ibm.icu.text.UnicodeSet;

import java.util.ArrayList;

public final class Trace {
    /** The painter of a drawable resource, named after it. */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, int changed, androidx.compose.runtime.Composer composer) {
        android.content.Context context = (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocalsKt.getLocalContext());
        return new androidx.compose.ui.graphics.painter.Painter(context.getResources().getResourceEntryName(id));
    }

    /** The room's messages view content: one MessagesViewContent node around its composable content, restarted through the map lambda that holds its arguments. */
    @SuppressWarnings("unchecked")
    public static void MessagesViewContent(io.element.android.features.messages.impl.MessagesState state, kotlin.jvm.functions.Function1 callback,
            kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function2 handler, kotlin.jvm.functions.Function2 secondHandler,
            kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 thirdCallback, kotlin.jvm.functions.Function1 fourthCallback,
            kotlin.jvm.functions.Function1 fifthCallback, kotlin.jvm.functions.Function2 thirdHandler, kotlin.jvm.functions.Function0 action,
            kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function1 sixthCallback,
            kotlin.jvm.functions.Function1 seventhCallback, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.internal.ComposableLambda composable, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, 1405938203, new org.maplibre.compose.map.MaplibreMapLambda1(state, callback,
                secondCallback, handler, secondHandler, content, thirdCallback, fourthCallback, fifthCallback, thirdHandler, action, secondAction,
                thirdAction, sixthCallback, seventhCallback, modifier, composable, changed), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "MessagesViewContent", null, true, null, modifier, null, () -> {
                ((kotlin.jvm.functions.Function2<Object, Object, Object>) (Object) composable).invoke(composer, 0);
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    public static AndroidSvg defaultTrie;

    /** Unicode's recommended (RGI) emoji, from ICU's emoji data: single emoji and their keycap, modifier, flag, tag and ZWJ sequences. */
    public static Object getGraphemeData() {
        ArrayList<Emoji> data = new ArrayList<>();
        for (String emoji : new UnicodeSet("[:RGI_Emoji:]")) {
            data.add(new Emoji(emoji));
        }
        return data;
    }
}
