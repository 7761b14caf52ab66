package io.element.android.libraries.push.impl

class DefaultPushService(vararg val dependencies: Any?)
