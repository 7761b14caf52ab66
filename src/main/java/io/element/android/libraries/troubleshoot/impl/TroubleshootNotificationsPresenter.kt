package io.element.android.libraries.troubleshoot.impl

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.runtime.Composer
import okhttp3.ConnectionPool

/** The notification troubleshooting's presenter, over the session's test suite (its id, tests, test push and analytics). */
class TroubleshootNotificationsPresenter(vararg val dependencies: Any?) {
    private val tests get() = (dependencies[0] as TooltipPopup).dependencies[1] as Set<*>

    /** The screen's state (lowered form): the suite's tests; the suite offers no quick fix, so one asked for does nothing. */
    fun present(composer: Composer, changed: Int): TroubleshootNotificationsState =
        TroubleshootNotificationsState(TroubleshootTestSuiteState(tests.map { it!!.javaClass.simpleName })) {}

    /** Assisted factory of [TroubleshootNotificationsPresenter]; [Impl] holds the test suite's Metro factory (in its holder). */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = TroubleshootNotificationsPresenter(((delegateFactory as ConnectionPool).dependency as TroubleshootTestSuite.MetroFactory).invoke())
        }
    }
}
