package io.element.android.features.messages.impl.timeline.di

class TimelineItemPresenterFactories(vararg val dependencies: Any?)
