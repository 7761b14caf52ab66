package io.element.android.libraries.usersearch.impl

class MatrixUserRepository(vararg val dependencies: Any?)
