package io.element.android.libraries.push.impl.store

class DefaultPushDataStore(vararg val dependencies: Any?)
