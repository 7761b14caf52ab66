package io.element.android.features.createroom.impl.configureroom

class JoinRuleItem(vararg val dependencies: Any?)
