// Stand-in for Compose foundation's keyboard options and actions (passed through only) and the scope a keyboard action runs in.
package androidx.compose.foundation.text

class KeyboardOptions

class KeyboardActions

/** Where a keyboard action runs. */
interface KeyboardActionScope
