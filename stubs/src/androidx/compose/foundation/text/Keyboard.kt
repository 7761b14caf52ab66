// Stand-in for Compose foundation's keyboard options and actions: passed through only.
package androidx.compose.foundation.text

class KeyboardOptions

class KeyboardActions
