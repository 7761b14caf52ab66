package io.element.android.libraries.cryptography.impl

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import io.element.android.libraries.di.MergedMetroFactory
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** Secret keys kept in Android's key store. */
class KeyStoreSecretKeyRepository(vararg val dependencies: Any?) {
    /** The AES key (for GCM encryption) under [alias], generated in the key store on first use. */
    fun getOrCreateKey(alias: String): SecretKey =
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }.getKey(alias, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
                init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                generateKey()
            }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            0 -> KeyStoreSecretKeyRepository()
            else -> AESEncryptionDecryptionService(*dependencies())
        }

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
