package io.element.encrypteddb.passphrase

/** Holds the two dependencies it is built with, read by the node factories as [context] and [file]. */
class RandomDatabaseSecretProvider(
    @JvmField val context: Any? = null,
    @JvmField val file: Any? = null,
)
