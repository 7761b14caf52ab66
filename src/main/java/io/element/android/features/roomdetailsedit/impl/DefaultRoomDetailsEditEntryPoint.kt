package io.element.android.features.roomdetailsedit.impl

class DefaultRoomDetailsEditEntryPoint(vararg val dependencies: Any?)
