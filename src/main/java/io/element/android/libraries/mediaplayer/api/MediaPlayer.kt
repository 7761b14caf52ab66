package io.element.android.libraries.mediaplayer.api

class MediaPlayer(vararg val dependencies: Any?)
