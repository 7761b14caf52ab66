package io.element.android.libraries.pushstore.impl.clientsecret

class DataStorePushClientSecretStore(vararg val dependencies: Any?)
