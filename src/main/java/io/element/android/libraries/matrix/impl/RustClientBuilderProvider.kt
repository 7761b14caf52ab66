package io.element.android.libraries.matrix.impl

class RustClientBuilderProvider(vararg val dependencies: Any?)
