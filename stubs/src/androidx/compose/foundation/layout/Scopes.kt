// Stand-in for Compose foundation's layout scopes and window insets: markers that content lambdas receive; a row gives weights.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean): Modifier = element("weight", weight to fill)
}

interface ColumnScope

class RowScopeInstance private constructor() : RowScope {
    companion object {
        @JvmField val INSTANCE = RowScopeInstance()
    }
}

class ColumnScopeInstance private constructor() : ColumnScope {
    companion object {
        @JvmField val INSTANCE = ColumnScopeInstance()
    }
}

class WindowInsets
