// Stand-in host of Compose UI: a real runtime Composition and Recomposer whose Applier keeps the stand-in tree.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Composes lowered composables (composer, changed) into [root]. Recomposition runs in the caller's
 * thread as soon as [applyChanges] publishes state writes; [onChanged] runs after each applied batch.
 */
class StandInComposition(onChanged: () -> Unit = {}) {
    val root = LayoutNode("Root")
    private val clock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined + clock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private val composition: Composition = Composition(UiApplier(root, onChanged), recomposer)

    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
    }

    fun setContent(content: (Composer, Int) -> Unit) = LoweredCalls.setContent(composition, content)

    /** Publishes snapshot writes, so that the scopes which read them recompose now. */
    fun applyChanges() = Snapshot.sendApplyNotifications()

    fun dispose() {
        composition.dispose()
        recomposer.cancel()
    }
}
