package io.element.android.features.contentscanner.impl

class DefaultEventContentValidationCache(vararg val dependencies: Any?)
