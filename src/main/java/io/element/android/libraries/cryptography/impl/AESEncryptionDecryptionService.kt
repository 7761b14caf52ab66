package io.element.android.libraries.cryptography.impl

class AESEncryptionDecryptionService(vararg val dependencies: Any?)
