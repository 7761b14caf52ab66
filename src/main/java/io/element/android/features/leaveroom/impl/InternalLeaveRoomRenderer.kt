package io.element.android.features.leaveroom.impl

class InternalLeaveRoomRenderer(vararg val dependencies: Any?)
