// Stand-in for the holder under this name: two screens' button rows (lowered form), one clickable Buttons node each.
package coil3.util

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

object LifecyclesKt {
    @JvmStatic
    fun Buttons(onClick: Function0<Unit>, composer: Composer, changed: Int) = emitNode(composer, "Buttons", onClick = onClick)

    @JvmStatic
    fun Buttons(scope: ColumnScopeInstance, onClick: Function0<Unit>, composer: Composer, changed: Int) = Buttons(onClick, composer, changed)
}
