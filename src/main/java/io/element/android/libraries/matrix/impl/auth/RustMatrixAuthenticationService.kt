package io.element.android.libraries.matrix.impl.auth

class RustMatrixAuthenticationService(vararg val dependencies: Any?)
