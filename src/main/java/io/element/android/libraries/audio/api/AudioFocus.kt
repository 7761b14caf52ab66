package io.element.android.libraries.audio.api

/** The device's audio focus, held while the app plays or records; [requestAudioFocus]'s callback runs when another app takes it. */
interface AudioFocus {
    fun requestAudioFocus(onFocusLost: () -> Unit)

    fun releaseAudioFocus()
}
