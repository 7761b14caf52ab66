package io.element.android.features.space.impl.leave

/** What the leave-space screen shows: the space's name; [leaveSpace] leaves it and then runs the given action. */
class LeaveSpaceState(val spaceName: String, val leaveSpace: (onLeft: () -> Unit) -> Unit)
