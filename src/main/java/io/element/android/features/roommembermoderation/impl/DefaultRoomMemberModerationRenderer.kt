package io.element.android.features.roommembermoderation.impl

class DefaultRoomMemberModerationRenderer(vararg val dependencies: Any?)
