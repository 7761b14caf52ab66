// Stand-in for Compose UI's text range: start and end packed in one long (start in the high 32 bits).
package androidx.compose.ui.text;

public final class TextRange {
    public final long packedValue;

    public TextRange(int start, int end) {
        this.packedValue = ((long) start << 32) | (end & 0xffffffffL);
    }
}
