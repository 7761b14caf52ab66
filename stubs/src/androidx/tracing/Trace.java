// Stand-in for the holder under this name: the shared grapheme trie and the emoji data it is built from; painterResource (lowered form).
package androidx.tracing;

import coil3.svg.internal.AndroidSvg;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import java.util.ArrayList;

public final class Trace {
    /** The painter of a drawable resource, named after it. */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, int changed, androidx.compose.runtime.Composer composer) {
        android.content.Context context = (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocalsKt.getLocalContext());
        return new androidx.compose.ui.graphics.painter.Painter(context.getResources().getResourceEntryName(id));
    }

    public static AndroidSvg defaultTrie;

    /** The single-code-point pictographs of the main emoji blocks. */
    public static Object getGraphemeData() {
        ArrayList<Emoji> data = new ArrayList<>();
        int[][] blocks = {{0x2600, 0x27BF}, {0x1F300, 0x1F64F}, {0x1F680, 0x1F6FF}, {0x1F900, 0x1F9FF}};
        for (int[] block : blocks) {
            for (int codePoint = block[0]; codePoint <= block[1]; codePoint++) {
                data.add(new Emoji(new String(Character.toChars(codePoint))));
            }
        }
        return data;
    }
}
