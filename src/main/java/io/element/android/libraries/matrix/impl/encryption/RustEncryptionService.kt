package io.element.android.libraries.matrix.impl.encryption

class RustEncryptionService(vararg val dependencies: Any?)
