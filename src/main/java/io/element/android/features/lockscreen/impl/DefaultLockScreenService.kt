package io.element.android.features.lockscreen.impl

import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver

class DefaultLockScreenService(vararg val dependencies: Any?) : DefaultSessionObserver.Listener {
    private val pinCodeManager get() = dependencies[2] as DefaultPinCodeManager

    init {
        (dependencies[4] as DefaultSessionObserver).addListener(this)
    }

    /** Whether the app asks for the PIN before it shows a session: a PIN is set in the PIN code manager (the third dependency). */
    fun isPinSetup(): Boolean = pinCodeManager.isPinCodeAvailable()

    /** Once no session is left, the PIN goes: the next one to sign in isn't asked for it. */
    override fun onSessionDeleted(sessionId: SessionId, wasLastSession: Boolean) {
        if (wasLastSession) pinCodeManager.deletePinCode()
    }
}
