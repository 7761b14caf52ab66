/*
 * Handles the Decline broadcast from the ringing call notification. It injects itself from the app
 * graph, then launches the decline on the app scope so the work is not tied to this receiver.
 */
package io.element.android.features.call.impl.receivers

import android.content.BroadcastReceiver
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ringing call notification's Decline: declines the ringing call. */
class DeclineCallBroadcastReceiver : BroadcastReceiver() {
    /**
     * Set by inject at the start of onReceive; reading it before then throws.
     */
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        (context.applicationContext as ElementXApplication).appGraph.inject(this)
        appCoroutineScope.launch { activeCallManager.declineCall() }
    }
}
