package io.element.android.features.home.impl

/** The tabs of the home screen's navigation bar. */
enum class HomeNavigationBarItem { Chats, Spaces }
