package io.element.android.appnav.root

import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.di.MergedMetroFactory

class RootPresenter(vararg val dependencies: Any?) {
    /** The second dependency: the encryption service where the client, the service and the scheduler build it. */
    val rageshakeDetectionPresenter get() = dependencies[1]

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultDateFormatter(*dependencies())
            null -> PollHistoryPresenter(*dependencies())
            else -> RootPresenter(*dependencies())
        }
    }
}
