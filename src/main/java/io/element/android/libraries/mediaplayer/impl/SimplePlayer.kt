package io.element.android.libraries.mediaplayer.impl

class SimplePlayer(vararg val dependencies: Any?)
