package io.element.android.libraries.cryptography.impl

import io.element.android.libraries.di.MergedMetroFactory

class KeyStoreSecretKeyRepository(vararg val dependencies: Any?) {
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
}
