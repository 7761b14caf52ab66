package io.element.android.libraries.matrix.impl.spaces

class RustSpaceService(vararg val dependencies: Any?)
