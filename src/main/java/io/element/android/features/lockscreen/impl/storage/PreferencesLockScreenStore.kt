package io.element.android.features.lockscreen.impl.storage

import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The lock screen's settings, in a preference store of the data store factory (the first dependency), under the config (the second). */
class PreferencesLockScreenStore(vararg val dependencies: Any?) {
    private val store get() = (dependencies[0] as DefaultPreferencesDataStoreFactory).create("elementx_lock_screen")

    val config get() = dependencies[1] as LockScreenConfig

    /** Whether the user allowed the app to be unlocked with biometric authentication. */
    fun isBiometricUnlockAllowed(): Boolean = store.getBoolean(BIOMETRIC_UNLOCK_ALLOWED, false)

    fun setIsBiometricUnlockAllowed(isAllowed: Boolean) = store.edit().putBoolean(BIOMETRIC_UNLOCK_ALLOWED, isAllowed).apply()

    /** The PIN code as the PIN code manager keeps it (encrypted), or null when none is set. */
    fun getEncryptedCode(): String? = store.getString(ENCODED_PIN_CODE, null)

    fun saveEncryptedPinCode(encryptedPinCode: String) = store.edit().putString(ENCODED_PIN_CODE, encryptedPinCode).apply()

    fun deleteEncryptedPinCode() = store.edit().remove(ENCODED_PIN_CODE).apply()

    /** The wrong PIN codes still allowed before sign-out: the config's number until one is used. */
    fun getRemainingPinCodeAttemptsNumber(): Int = store.getInt(REMAINING_PIN_CODE_ATTEMPTS, config.maxPinCodeAttemptsBeforeLogout)

    fun onWrongPin() = store.edit().putInt(REMAINING_PIN_CODE_ATTEMPTS, getRemainingPinCodeAttemptsNumber() - 1).apply()

    fun resetCounter() = store.edit().remove(REMAINING_PIN_CODE_ATTEMPTS).apply()

    private companion object {
        const val BIOMETRIC_UNLOCK_ALLOWED = "biometric_unlock_allowed"
        const val ENCODED_PIN_CODE = "encoded_pin_code"
        const val REMAINING_PIN_CODE_ATTEMPTS = "remaining_pin_code_attempts"
    }
}
