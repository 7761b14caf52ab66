package io.element.android.features.messages.impl.timeline

class TimelineController(vararg val dependencies: Any?)
