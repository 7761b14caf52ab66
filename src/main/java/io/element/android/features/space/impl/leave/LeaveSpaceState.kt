package io.element.android.features.space.impl.leave

class LeaveSpaceState(vararg val dependencies: Any?)
