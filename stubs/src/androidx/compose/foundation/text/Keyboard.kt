// Stand-in for Compose foundation's keyboard options and actions (passed through only) and the scope a keyboard action runs in.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

class KeyboardOptions

class KeyboardActions

/** Where a keyboard action runs: it may fall back to the IME action's default behaviour. */
interface KeyboardActionScope {
    fun defaultKeyboardAction(imeAction: ImeAction)
}
