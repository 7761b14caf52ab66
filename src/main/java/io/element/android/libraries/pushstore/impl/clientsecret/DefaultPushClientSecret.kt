package io.element.android.libraries.pushstore.impl.clientsecret

class DefaultPushClientSecret(vararg val dependencies: Any?)
