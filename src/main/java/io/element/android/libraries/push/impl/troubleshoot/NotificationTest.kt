package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.push.impl.notifications.NotificationDisplayer
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import io.element.android.wysiwyg.EditorEditTextObjectLambda
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The troubleshoot test that shows a diagnostic notification through [notificationDisplayer] and waits for the user to click
 * it; the notification goes once the wait ends. Over the session id, the notification creator, the displayer, the click
 * handler, the strings and the enterprise service.
 */
class NotificationTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    val notificationDisplayer get() = dependencies[2] as NotificationDisplayer

    override val order = 50
    override val description = "Test notification: a notification shows, and clicking it reaches the app."

    override suspend fun run(): TestOutcome = coroutineScope {
        val click = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(60_000) { (dependencies[3] as NotificationClickHandler).state.first() } }
        click.invokeOnCompletion(EditorEditTextObjectLambda(21, this@NotificationTest)::invoke)
        when {
            !notificationDisplayer.showNotificationMessage(888, "DIAGNOSTIC", (dependencies[1] as DefaultNotificationCreator).createDiagnosticNotification()) ->
                TestOutcome(false, "The notification could not be shown.").also { click.cancel() }
            click.await() == null -> TestOutcome(false, "The notification was not clicked.")
            else -> TestOutcome(true, "The notification was clicked.")
        }
    }
}
