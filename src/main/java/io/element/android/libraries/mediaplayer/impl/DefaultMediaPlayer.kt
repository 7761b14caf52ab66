package io.element.android.libraries.mediaplayer.impl

class DefaultMediaPlayer(vararg val dependencies: Any?)
