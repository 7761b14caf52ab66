package io.element.android.libraries.matrix.impl

class RustMatrixClient(vararg val dependencies: Any?)
