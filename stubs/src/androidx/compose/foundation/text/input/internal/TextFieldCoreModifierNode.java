// Stand-in for Compose foundation's text field core node: its selection state and the platform's selection behaviours (null when the platform has none).
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

public final class TextFieldCoreModifierNode {
    public final TextFieldSelectionState textFieldSelectionState;
    public final Object platformSelectionBehaviors;

    public TextFieldCoreModifierNode(TextFieldSelectionState textFieldSelectionState, Object platformSelectionBehaviors) {
        this.textFieldSelectionState = textFieldSelectionState;
        this.platformSelectionBehaviors = platformSelectionBehaviors;
    }
}
