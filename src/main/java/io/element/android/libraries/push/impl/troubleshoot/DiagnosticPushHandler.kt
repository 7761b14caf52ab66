package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.di.MergedMetroFactory
import kotlinx.coroutines.flow.MutableSharedFlow

/** The troubleshooting's test pushes, which the push handler hands on as they come back. */
class DiagnosticPushHandler(vararg val dependencies: Any?) {
    val state = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun handlePush() {
        state.tryEmit(Unit)
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> NotificationClickHandler(*dependencies())
            else -> DiagnosticPushHandler(*dependencies())
        }

        companion object {
            @JvmField val INSTANCE = MetroFactory()
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
