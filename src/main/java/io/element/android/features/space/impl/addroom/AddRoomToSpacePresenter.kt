package io.element.android.features.space.impl.addroom

class AddRoomToSpacePresenter(vararg val dependencies: Any?)
