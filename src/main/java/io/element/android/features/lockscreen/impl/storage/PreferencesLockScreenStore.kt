package io.element.android.features.lockscreen.impl.storage

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The lock screen's settings, in a preference store of the data store factory (the first dependency). */
class PreferencesLockScreenStore(vararg val dependencies: Any?) {
    private val store get() = (dependencies[0] as DefaultPreferencesDataStoreFactory).create("elementx_lock_screen")

    /** Whether the user allowed the app to be unlocked with biometric authentication. */
    fun isBiometricUnlockAllowed(): Boolean = store.getBoolean(BIOMETRIC_UNLOCK_ALLOWED, false)

    fun setIsBiometricUnlockAllowed(isAllowed: Boolean) = store.edit().putBoolean(BIOMETRIC_UNLOCK_ALLOWED, isAllowed).apply()

    private companion object {
        const val BIOMETRIC_UNLOCK_ALLOWED = "biometric_unlock_allowed"
    }
}
