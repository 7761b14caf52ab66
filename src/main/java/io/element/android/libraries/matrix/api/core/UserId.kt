package io.element.android.libraries.matrix.api.core

class UserId(vararg val dependencies: Any?)
