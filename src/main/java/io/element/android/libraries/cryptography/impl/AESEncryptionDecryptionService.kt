package io.element.android.libraries.cryptography.impl

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Encrypts texts with an AES key in GCM mode; the encrypted form is base64 of the IV's length, the IV and the cipher text. */
class AESEncryptionDecryptionService(vararg val dependencies: Any?) {
    fun encrypt(key: SecretKey, input: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.getEncoder().encodeToString(byteArrayOf(cipher.iv.size.toByte()) + cipher.iv + cipher.doFinal(input.toByteArray()))
    }

    fun decrypt(key: SecretKey, encrypted: String): String {
        val bytes = Base64.getDecoder().decode(encrypted)
        val ivEnd = 1 + bytes[0]
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 1, ivEnd - 1)) }
        return String(cipher.doFinal(bytes, ivEnd, bytes.size - ivEnd))
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
