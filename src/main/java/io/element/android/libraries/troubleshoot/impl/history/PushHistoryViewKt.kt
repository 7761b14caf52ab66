package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.textcomposer.screenNode
import kotlinx.collections.immutable.ImmutableList

/** What the push history screen shows: the pushes received, newest first. */
class PushHistoryState(val pushHistoryItems: ImmutableList<PushHistory>)

/** The screen's composables (lowered form): one node each. */
object PushHistoryViewKt {
    @JvmStatic
    fun PushHistoryView(state: PushHistoryState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("PushHistory", state, onBackClick, modifier, composer, changed, 24)
}
