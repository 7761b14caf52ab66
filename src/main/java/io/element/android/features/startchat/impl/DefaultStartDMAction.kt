package io.element.android.features.startchat.impl

class DefaultStartDMAction(vararg val dependencies: Any?)
