// Stand-in for Compose UI's ImageVector: a named icon that the stand-in tree shows by name.
package androidx.compose.ui.graphics.vector

data class ImageVector(val name: String)
