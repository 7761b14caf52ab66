package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import io.element.android.features.share.impl.ShareNode
import kotlinx.collections.immutable.persistentListOf

/** The push history's presenter, over the push service and the session's client. */
class PushHistoryPresenter(vararg val dependencies: Any?) {
    /** The push history's state (lowered form): no push provider runs here, so no push has been received. */
    fun present(composer: Composer, changed: Int): PushHistoryState = PushHistoryState(persistentListOf())

    /** Assisted factory of [PushHistoryPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = (delegateFactory as ShareNode.MetroFactory).let { PushHistoryPresenter(it.presenterFactory.invoke(), it.roomSelectEntryPoint.invoke()) }
        }
    }
}
