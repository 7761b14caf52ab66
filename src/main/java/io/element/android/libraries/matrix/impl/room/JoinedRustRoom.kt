package io.element.android.libraries.matrix.impl.room

class JoinedRustRoom(vararg val dependencies: Any?)
