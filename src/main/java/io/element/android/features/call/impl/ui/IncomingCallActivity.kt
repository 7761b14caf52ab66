/*
 * Shows the ringing call from the intent: the room name, the caller, and Answer and Decline
 * buttons. It adds a listener to the active call manager in onCreate and removes it in onDestroy,
 * so a ring stopped elsewhere (the notification's Decline, a timeout, or joining the call) closes
 * the screen. Answer stops the ring, opens the call screen and finishes. Decline runs the decline
 * on the app scope and finishes.
 */
package io.element.android.features.call.impl.ui

import android.app.Activity
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.ComposeView
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The incoming call screen of the ringing call (the intent's CallData, caller and room): Answer opens its call, Decline declines
 * it; the screen goes once the ring stops, here or elsewhere (the notification's Decline, a missed call).
 */
class IncomingCallActivity : Activity() {
    /**
     * Filled by appGraph.inject at the start of onCreate.
     */
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope
    /**
     * Held as one instance so that the same lambda can be added and later removed; a new lambda in
     * onDestroy would not match it.
     */
    private val ringStopped: () -> Unit = { finish() }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
        // The intent carries callData, senderName and roomName, which the manager's ringing
        // notification puts there; a missing callData makes this cast fail.
        val callData = intent.getSerializableExtra("callData") as CallData
        // The manager posts each listener to the main handler; the CopyOnWriteArrayList lets this
        // add and the removal happen while stopRinging iterates.
        activeCallManager.ringStoppedListeners += ringStopped
        setContentView(ComposeView(this).apply {
            setContent { composer, _ ->
                emitNode(composer, "IncomingCall") {
                    emitNode(composer, "Title", intent.getStringExtra("roomName"))
                    emitNode(composer, "Text", "${intent.getStringExtra("senderName")} is calling")
                    // Calling stopRinging first cancels the notification and the timeout, so an
                    // answered ring is never reported as missed; it also triggers ringStopped,
                    // whose posted finish follows this one.
                    emitNode(composer, "Button", "Answer", onClick = {
                        activeCallManager.stopRinging()
                        elementCallEntryPoint.startCall(callData)
                        finish()
                    })
                    // declineCall suspends, so it runs on the app scope, which outlives this
                    // activity; finish does not wait for it.
                    emitNode(composer, "Button", "Decline", onClick = { appCoroutineScope.launch { activeCallManager.declineCall() }; finish() })
                }
            }
        })
    }

    override fun onDestroy() {
        // Removing the listener stops a later ring stop from finishing this destroyed activity and
        // keeps the manager from holding it.
        activeCallManager.ringStoppedListeners -= ringStopped
        super.onDestroy()
    }
}
