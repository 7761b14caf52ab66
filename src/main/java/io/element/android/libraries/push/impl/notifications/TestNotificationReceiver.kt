package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.x.ElementXApplication

/** The receiver of the test notification's click, which it hands to the click handler that the app graph injects. */
class TestNotificationReceiver : BroadcastReceiver() {
    lateinit var notificationClickHandler: NotificationClickHandler

    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        (context.applicationContext as ElementXApplication).appGraph.inject(this)
        notificationClickHandler.handleNotificationClick()
    }
}
