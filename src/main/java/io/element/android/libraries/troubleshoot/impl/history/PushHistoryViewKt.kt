package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the push history screen shows. */
class PushHistoryState

/** The screen's composables (lowered form): one node each. */
object PushHistoryViewKt {
    @JvmStatic
    fun PushHistoryView(state: PushHistoryState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("PushHistory", state, onBackClick, modifier, composer, changed, 24)
}
