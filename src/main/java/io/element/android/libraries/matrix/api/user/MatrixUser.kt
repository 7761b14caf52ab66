package io.element.android.libraries.matrix.api.user

class MatrixUser(vararg val dependencies: Any?)
