package io.element.android.features.home.impl

/** What the home screen shows: the tab selected in its navigation bar; its events go to [eventSink]. */
class HomeState(val currentHomeNavigationBarItem: HomeNavigationBarItem, val eventSink: (HomeEvent) -> Unit)
