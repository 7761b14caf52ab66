package io.element.android.features.location.impl

class DefaultLocationService(vararg val dependencies: Any?)
