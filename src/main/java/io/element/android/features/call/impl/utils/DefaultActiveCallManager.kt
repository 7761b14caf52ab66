package io.element.android.features.call.impl.utils

class DefaultActiveCallManager(vararg val dependencies: Any?)
