// Stand-in for Compose UI's PopupPositionProvider: where a popup goes; the stand-in tree places nothing.
package androidx.compose.ui.window

interface PopupPositionProvider
