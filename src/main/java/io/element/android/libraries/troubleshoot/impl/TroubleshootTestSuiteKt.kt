package io.element.android.libraries.troubleshoot.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import io.element.android.wysiwyg.EditorEditTextObjectLambda

/** What the notification troubleshooting screen shows; what the user does goes to [eventSink]. */
class TroubleshootNotificationsState(val testSuiteState: TroubleshootTestSuiteState, val eventSink: (TroubleshootNotificationsEvent) -> Unit)

sealed interface TroubleshootNotificationsEvent {
    /** Apply the quick fix of the test at [testIndex]. */
    data class QuickFix(val testIndex: Int) : TroubleshootNotificationsEvent
}

/** The notification tests of the session's test suite. */
class TroubleshootTestSuiteState(val tests: List<TroubleshootTestItem>)

/** A test: what it checks, and its outcome once run. */
class TroubleshootTestItem(val description: String, val outcome: TestOutcome?)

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

    /** Per test of the suite, what it checks and its outcome, with its quick fix (handed its index) where it failed with one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TestSuiteView(scope: ColumnScopeInstance, state: TroubleshootTestSuiteState, eventSink: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1551373003, ComposerModeViewKtLambda(scope, state, eventSink, changed, 23)) {
            emitNode(composer, "TestSuite") {
                state.tests.forEachIndexed { i, test ->
                    Text_7emL0lc(test.description, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                    val outcome = test.outcome
                    val text = if (outcome == null) "Running…" else (if (outcome.passed) "Passed: " else "Failed: ") + outcome.description
                    Text_7emL0lc(text, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                    composer.startReplaceGroup(if (outcome?.hasQuickFix == true && !outcome.passed) 1 else 0)
                    if (outcome?.hasQuickFix == true && !outcome.passed) emitNode(composer, "Button", "Quick fix", onClick = { (eventSink as (Int) -> Any?)(i); Unit })
                    composer.endReplaceGroup()
                }
            }
        }
}
