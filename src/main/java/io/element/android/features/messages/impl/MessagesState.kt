package io.element.android.features.messages.impl

class MessagesState(vararg val dependencies: Any?)
