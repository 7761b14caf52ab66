package io.element.android.libraries.mediaviewer.impl.local.player

/** The media player's controls: whether they show, and how far the media has played (0 to 1). */
data class MediaPlayerControllerState(val isVisible: Boolean, val progressAsFloat: Float = 0f)
