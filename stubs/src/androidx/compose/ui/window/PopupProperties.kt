// Stand-in for Compose UI's popup properties: whether the popup takes focus and what dismisses it.
package androidx.compose.ui.window

data class PopupProperties(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)
