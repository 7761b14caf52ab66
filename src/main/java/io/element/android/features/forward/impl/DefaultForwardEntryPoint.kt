package io.element.android.features.forward.impl

class DefaultForwardEntryPoint(vararg val dependencies: Any?)
