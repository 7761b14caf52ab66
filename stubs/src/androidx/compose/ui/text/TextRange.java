// Stand-in for Compose UI's text range: start and end packed in one long (start in the high 32 bits).
package androidx.compose.ui.text;

public final class TextRange {
    public final long packedValue;

    public TextRange(int start, int end) {
        this.packedValue = ((long) start << 32) | (end & 0xffffffffL);
    }

    public int getStart() {
        return (int) (packedValue >> 32);
    }

    public int getEnd() {
        return (int) packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
