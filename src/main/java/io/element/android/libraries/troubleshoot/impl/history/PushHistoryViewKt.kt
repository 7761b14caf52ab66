/*
 * Holds the push history screen's state, which is just the list of pushes, and renders it. A
 * restartable composable emits the screen's node, which shows a title with the number of pushes
 * and a lazy list built over the same state.
 */
package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import io.element.android.wysiwyg.EditorEditTextObjectLambda
import kotlinx.collections.immutable.ImmutableList

/** What the push history screen shows: the pushes received, newest first. */
class PushHistoryState(val pushHistoryItems: ImmutableList<PushHistory>)

/** The screen's composables (lowered form). */
object PushHistoryViewKt {
    /** The screen: its title, and the pushes as a lazy list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PushHistoryView(state: PushHistoryState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1208516416, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 24)) {
            // The node takes the caller's modifier, so layout set by the caller applies to the
            // whole screen.
            emitNode(composer, "PushHistoryView", modifier = modifier) {
                // The count is the list's size, so an empty history reads 0 pushes.
                Text_7emL0lc("Push history: ${state.pushHistoryItems.size} pushes", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                // The list's content lambda is built over state, so its rows come from the same
                // items the title counts.
                LazyColumn(Modifier, EditorEditTextObjectLambda(25, state) as LazyListScope.() -> Unit, composer, 0)
            }
        }
}
