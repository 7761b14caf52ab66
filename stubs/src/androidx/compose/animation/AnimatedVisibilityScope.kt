// Stand-in for Compose animation's AnimatedVisibilityScope: the marker that AnimatedVisibility content receives.
package androidx.compose.animation

interface AnimatedVisibilityScope
