package io.element.android.features.home.impl

/** What the home screen shows; its events go to [eventSink]. */
class HomeState(val eventSink: (HomeEvent) -> Unit)
