package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import kotlinx.collections.immutable.ImmutableList

/** What the push history screen shows: the pushes received, newest first. */
class PushHistoryState(val pushHistoryItems: ImmutableList<PushHistory>)

/** The screen's composables (lowered form): one node each. */
object PushHistoryViewKt {
    @JvmStatic
    fun PushHistoryView(state: PushHistoryState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 616035979, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 24)) {
            emitNode(composer, "PushHistory", modifier = modifier)
        }
}
