package io.element.android.features.lockscreen.impl

import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager

class DefaultLockScreenService(vararg val dependencies: Any?) {
    /** Whether the app asks for the PIN before it shows a session: a PIN is set in the PIN code manager (the third dependency). */
    fun isPinSetup(): Boolean = (dependencies[2] as DefaultPinCodeManager).isPinCodeAvailable()
}
