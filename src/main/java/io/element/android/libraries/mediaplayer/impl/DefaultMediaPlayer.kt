package io.element.android.libraries.mediaplayer.impl

import io.element.android.libraries.mediaplayer.api.MediaPlayer

class DefaultMediaPlayer(vararg val dependencies: Any?) : MediaPlayer
