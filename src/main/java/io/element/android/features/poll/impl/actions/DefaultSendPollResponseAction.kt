package io.element.android.features.poll.impl.actions

class DefaultSendPollResponseAction(vararg val dependencies: Any?)
