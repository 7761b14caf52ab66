package io.element.android.features.poll.impl.actions

class DefaultEndPollAction(vararg val dependencies: Any?)
