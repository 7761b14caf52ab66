package io.element.android.libraries.troubleshoot.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import io.element.android.wysiwyg.EditorEditTextObjectLambda

/** What the notification troubleshooting screen shows; what the user does goes to [eventSink]. */
class TroubleshootNotificationsState(val testSuiteState: TroubleshootTestSuiteState, val eventSink: (TroubleshootNotificationsEvent) -> Unit)

sealed interface TroubleshootNotificationsEvent {
    /** Apply the quick fix of the test at [testIndex]. */
    data class QuickFix(val testIndex: Int) : TroubleshootNotificationsEvent
}

/** The notification tests of the session's test suite, by name. */
class TroubleshootTestSuiteState(val testNames: List<String>)

/** The screen's composables (lowered form). */
object TroubleshootTestSuiteKt {
    /** The screen: its title and the test suite, whose quick fixes go to the state's event sink. */
    @JvmStatic
    fun TroubleshootNotificationsView(state: TroubleshootNotificationsState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1418461291, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 22)) {
            emitNode(composer, "TroubleshootNotificationsView", modifier = modifier) {
                Text_7emL0lc("Troubleshoot notifications", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                TestSuiteView(ColumnScopeInstance.INSTANCE, state.testSuiteState, EditorEditTextObjectLambda(24, state), composer, 0)
            }
        }

    /** One line per test of the suite. */
    @JvmStatic
    fun TestSuiteView(scope: ColumnScopeInstance, state: TroubleshootTestSuiteState, eventSink: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1551373003, ComposerModeViewKtLambda(scope, state, eventSink, changed, 23)) {
            emitNode(composer, "TestSuite") {
                state.testNames.forEach { Text_7emL0lc(it, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
            }
        }
}
