package io.element.android.features.createroom.impl

class DefaultCreateRoomEntryPoint(vararg val dependencies: Any?)
