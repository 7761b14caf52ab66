package io.element.android.libraries.mediaviewer.impl.local

/** Whether a media can be played, and if so whether its controls show. */
sealed interface PlayableState {
    data class Playable(val isShowingControls: Boolean) : PlayableState
}
