package io.element.android.features.createroom.impl.configureroom

class RoomVisibilityState(vararg val dependencies: Any?)
