package io.element.android.features.roomdetails.impl.di

/** The room member details presenter factory that the room member bindings provide; holds its dependencies. */
class `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(vararg val dependencies: Any?)
