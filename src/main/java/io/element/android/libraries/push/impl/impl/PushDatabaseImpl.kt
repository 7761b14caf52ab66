package io.element.android.libraries.push.impl.impl

class PushDatabaseImpl(vararg val dependencies: Any?)
