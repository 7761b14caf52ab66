package io.element.android.libraries.troubleshoot.impl

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool

/** The notification troubleshooting's presenter, over the session's test suite (its id, tests, test push and analytics). */
class TroubleshootNotificationsPresenter(vararg val dependencies: Any?) {
    /** The suite's tests in their order; the set's other entries are no tests. */
    private val tests by lazy {
        ((dependencies[0] as TooltipPopup).dependencies[1] as Set<*>).filterIsInstance<NotificationTroubleshootTest>().sortedBy { it.order }
    }

    /**
     * The screen's state (lowered form): each test with its outcome once run; the suite runs each time the screen shows,
     * and a quick fix runs the test again once applied.
     */
    fun present(composer: Composer, changed: Int): TroubleshootNotificationsState {
        val outcomes = composer.cache(false) { mutableStateOf<Map<Int, TestOutcome>>(emptyMap()) }
        val run: suspend CoroutineScope.() -> Unit = { tests.forEachIndexed { i, test -> outcomes.value += i to test.run() } }
        LaunchedEffect(this, run as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val items = tests.mapIndexed { i, test -> TroubleshootTestItem(test.description, outcomes.value[i]) }
        return TroubleshootNotificationsState(TroubleshootTestSuiteState(items)) { event ->
            when (event) {
                is TroubleshootNotificationsEvent.QuickFix -> scope.launch {
                    val test = tests[event.testIndex]
                    outcomes.value -= event.testIndex
                    test.quickFix()
                    outcomes.value += event.testIndex to test.run()
                }
            }
        }
    }

    /** Assisted factory of [TroubleshootNotificationsPresenter]; [Impl] holds the test suite's Metro factory (in its holder). */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = TroubleshootNotificationsPresenter(((delegateFactory as ConnectionPool).dependency as TroubleshootTestSuite.MetroFactory).invoke())
        }
    }
}
