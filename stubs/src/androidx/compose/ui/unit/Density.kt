// Stand-in for Compose UI's Density: the screen density, of which no member is called yet.
package androidx.compose.ui.unit

interface Density
