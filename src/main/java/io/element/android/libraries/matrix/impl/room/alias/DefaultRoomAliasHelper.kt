package io.element.android.libraries.matrix.impl.room.alias

class DefaultRoomAliasHelper(vararg val dependencies: Any?)
