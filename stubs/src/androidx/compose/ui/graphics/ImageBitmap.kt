// Stand-in for Compose UI's ImageBitmap: an image that a draw scope draws.
package androidx.compose.ui.graphics

interface ImageBitmap
