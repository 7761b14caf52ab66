package io.element.encrypteddb.passphrase

class RandomDatabaseSecretProvider(vararg val dependencies: Any?)
