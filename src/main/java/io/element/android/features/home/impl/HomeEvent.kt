package io.element.android.features.home.impl

sealed interface HomeEvent {
    /** Switch to the account of this session id. */
    data class SwitchToAccount(val sessionId: String) : HomeEvent

    /** Show this tab of the navigation bar. */
    data class SelectHomeNavigationBarItem(val item: HomeNavigationBarItem) : HomeEvent
}
