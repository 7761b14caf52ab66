package io.element.android.libraries.matrix.impl.room.join

class DefaultJoinRoom(vararg val dependencies: Any?)
