// Stand-in for Compose foundation's legacy text field state: the last text layout of the field, once there is one.
package androidx.compose.foundation.text

import androidx.compose.ui.text.TextLayoutResult

/** A text layout as the text field holds it. */
class TextLayoutResultProxy(val value: TextLayoutResult)

class LegacyTextFieldState {
    var layoutResult: TextLayoutResultProxy? = null
}
