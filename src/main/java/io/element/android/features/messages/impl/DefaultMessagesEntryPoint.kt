package io.element.android.features.messages.impl

class DefaultMessagesEntryPoint(vararg val dependencies: Any?)
