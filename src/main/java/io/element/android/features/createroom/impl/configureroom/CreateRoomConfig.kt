package io.element.android.features.createroom.impl.configureroom

class CreateRoomConfig(vararg val dependencies: Any?)
