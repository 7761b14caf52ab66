package io.element.android.libraries.matrix.api

class MatrixClientProvider(vararg val dependencies: Any?)
