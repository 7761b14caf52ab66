// Stand-in for Compose UI's Shape: only passed through, never drawn.
package androidx.compose.ui.graphics

interface Shape
