package io.element.android.libraries.matrix.api.room

class BaseRoom(vararg val dependencies: Any?)
