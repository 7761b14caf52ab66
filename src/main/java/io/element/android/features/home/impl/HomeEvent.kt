package io.element.android.features.home.impl

sealed interface HomeEvent {
    /** Switch to the account of this session id. */
    data class SwitchToAccount(val sessionId: String) : HomeEvent
}
