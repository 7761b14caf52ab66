package io.element.android.libraries.troubleshoot.impl

/** The notification troubleshoot screen; what the user does goes to [eventSink]. */
class TroubleshootNotificationsState(val eventSink: (TroubleshootNotificationsEvent) -> Unit)

sealed interface TroubleshootNotificationsEvent {
    /** Apply the quick fix of the test at [testIndex]. */
    data class QuickFix(val testIndex: Int) : TroubleshootNotificationsEvent
}
