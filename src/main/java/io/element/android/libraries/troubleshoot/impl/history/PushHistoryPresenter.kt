package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import io.element.android.features.share.impl.ShareNode
import androidx.compose.runtime.cache
import io.element.android.libraries.push.impl.DefaultPushService
import kotlinx.collections.immutable.toPersistentList

/** The push history's presenter, over the push service and the session's client. */
class PushHistoryPresenter(vararg val dependencies: Any?) {
    /** The push history's state (lowered form): the pushes received, newest first, as the push service lists them when the screen shows. */
    fun present(composer: Composer, changed: Int): PushHistoryState =
        PushHistoryState(composer.cache(false) { (dependencies[0] as DefaultPushService).getPushHistoryItems().toPersistentList() })

    /** Assisted factory of [PushHistoryPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = (delegateFactory as ShareNode.MetroFactory).let { PushHistoryPresenter(it.presenterFactory.invoke(), it.roomSelectEntryPoint.invoke()) }
        }
    }
}
