// Stand-in for the merged holder under this name: two held values (svg, renderOptions), or a node of the emoji grapheme trie.
package coil3.svg.internal;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import java.util.HashMap;

public final class AndroidSvg {
    public Object svg;
    public Object renderOptions;
    public final HashMap<Character, AndroidSvg> children = new HashMap<>();
    public Emoji emoji;

    public AndroidSvg() {
    }

    public AndroidSvg(Object svg, Object renderOptions) {
        this.svg = svg;
        this.renderOptions = renderOptions;
    }

    public static AndroidSvg fromGraphemeData(Object graphemeData) {
        AndroidSvg root = new AndroidSvg();
        for (Object item : (Iterable<?>) graphemeData) {
            Emoji emoji = (Emoji) item;
            AndroidSvg node = root;
            for (char c : emoji.emoji.toCharArray()) {
                node = node.children.computeIfAbsent(c, key -> new AndroidSvg());
            }
            node.emoji = emoji;
        }
        return root;
    }
}
