// Stand-in for Compose foundation's legacy text input pieces: the cursor's blink alpha, the input service adapter with the modifier node of the focused text field, and the request an IME connection is made from.
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

/** The cursor's alpha: 1 while shown, 0 while hidden (the stand-in does not blink). */
class CursorAnimationState {
    var cursorAlpha: Float = 1f
}

/** The modifier node of a text field taking text input, with its state and selection manager. */
class LegacyAdaptingPlatformTextInputModifierNode(
    override val compositionLocalMap: CompositionLocalMap,
    val legacyTextFieldState: LegacyTextFieldState?,
    val textFieldSelectionManager: TextFieldSelectionManager?,
) : CompositionLocalConsumerModifierNode

class AndroidLegacyPlatformTextInputServiceAdapter {
    /** The node of the text field taking input, null while there is none. */
    var textInputModifierNode: LegacyAdaptingPlatformTextInputModifierNode? = null
}

/** What an input connection is made from: the text value, IME options and callbacks, and the field's state. */
class LegacyTextInputMethodRequest {
    var state: TextFieldValue = TextFieldValue()
    var imeOptions: ImeOptions = ImeOptions()
    var onEditCommand: (List<*>) -> Unit = {}
    var onImeActionPerformed: (ImeAction) -> Unit = {}
    var legacyTextFieldState: LegacyTextFieldState? = null
    var textFieldSelectionManager: TextFieldSelectionManager? = null
    var viewConfiguration: ViewConfiguration? = null
}
