// Stand-in for Compose foundation's layout scopes and window insets: markers that content lambdas receive.
package androidx.compose.foundation.layout

interface RowScope

class WindowInsets
