package io.element.android.libraries.mediaplayer.api

/** Plays a room's media; the room graph gives its default player as one. */
interface MediaPlayer
