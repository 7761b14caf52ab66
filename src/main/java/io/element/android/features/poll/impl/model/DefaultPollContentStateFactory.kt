package io.element.android.features.poll.impl.model

class DefaultPollContentStateFactory(vararg val dependencies: Any?)
