/*
 * Turns a returned RustBuffer into an insertion-ordered map from each ComposerAction to its
 * ActionState, with FfiConverterRustBuffer.lift freeing the buffer and rejecting leftover bytes.
 */
package uniffi.wysiwyg_composer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map of ComposerAction to ActionState: i32 count, then per entry the two i32 tags (ordinal + 1). */
public final class FfiConverterMapTypeComposerActionTypeActionState {
    public static final FfiConverterMapTypeComposerActionTypeActionState INSTANCE = new FfiConverterMapTypeComposerActionTypeActionState();

    public Map<ComposerAction, ActionState> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.lift(value, buffer -> {
            int count = buffer.getInt();
            Map<ComposerAction, ActionState> map = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                // Tags are 1-based, so tag 2 picks values()[1], ITALIC; a tag of 0 or past the
                // last constant throws ArrayIndexOutOfBoundsException.
                ComposerAction action = ComposerAction.values()[buffer.getInt() - 1];
                // A repeated action replaces its earlier state but keeps its first position in the
                // LinkedHashMap.
                map.put(action, ActionState.values()[buffer.getInt() - 1]);
            }
            return map;
        });
    }
}
