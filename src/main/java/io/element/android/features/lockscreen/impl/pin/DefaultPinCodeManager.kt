package io.element.android.features.lockscreen.impl.pin

import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository

/** The app's PIN code, kept in the lock screen store (the third dependency) encrypted with a key store's key (the first) by the AES service (the second). */
class DefaultPinCodeManager(vararg val dependencies: Any?) {
    val store get() = dependencies[2] as PreferencesLockScreenStore

    private val service get() = dependencies[1] as AESEncryptionDecryptionService

    private val secretKey get() = (dependencies[0] as KeyStoreSecretKeyRepository).getOrCreateKey(SECRET_KEY_ALIAS)

    fun isPinCodeAvailable(): Boolean = store.getEncryptedCode() != null

    /** Sets [pinCode] as the app's PIN, with all the config's attempts allowed. */
    fun createPinCode(pinCode: String) {
        store.saveEncryptedPinCode(service.encrypt(secretKey, pinCode))
        store.resetCounter()
    }

    /** Whether [pinCode] is the app's PIN: a right one allows all the attempts again, a wrong one uses one. */
    fun verifyPinCode(pinCode: String): Boolean =
        (store.getEncryptedCode()?.let { service.decrypt(secretKey, it) } == pinCode).also { if (it) store.resetCounter() else store.onWrongPin() }

    fun deletePinCode() {
        store.deleteEncryptedPinCode()
        store.resetCounter()
    }

    fun getRemainingPinCodeAttemptsNumber(): Int = store.getRemainingPinCodeAttemptsNumber()

    private companion object {
        const val SECRET_KEY_ALIAS = "pin_code_secret_key"
    }
}
