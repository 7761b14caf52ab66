package io.element.android.libraries.push.impl.history

class PushHistoryService(vararg val dependencies: Any?)
