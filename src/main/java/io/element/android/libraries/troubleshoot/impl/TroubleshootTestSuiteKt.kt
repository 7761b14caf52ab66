package io.element.android.libraries.troubleshoot.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import io.element.android.libraries.textcomposer.screenNode

/** What the notification troubleshooting screen shows; what the user does goes to [eventSink]. */
class TroubleshootNotificationsState(val eventSink: (TroubleshootNotificationsEvent) -> Unit)

sealed interface TroubleshootNotificationsEvent {
    /** Apply the quick fix of the test at [testIndex]. */
    data class QuickFix(val testIndex: Int) : TroubleshootNotificationsEvent
}

/** The notification tests and how far they got. */
class TroubleshootTestSuiteState

/** The screen's composables (lowered form): one node each. */
object TroubleshootTestSuiteKt {
    @JvmStatic
    fun TroubleshootNotificationsView(state: TroubleshootNotificationsState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("TroubleshootNotifications", state, onBackClick, modifier, composer, changed, 22)

    @JvmStatic
    fun TestSuiteView(scope: ColumnScopeInstance, state: TroubleshootTestSuiteState, eventSink: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1551373003, ComposerModeViewKtLambda(scope, state, eventSink, changed, 23)) {
            emitNode(composer, "TestSuite")
        }
}
