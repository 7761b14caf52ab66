package io.element.android.libraries.mediaviewer.impl.local

/** The state of a local media view: whether its controls show and whether it plays. */
class LocalMediaViewState(var isReady: Boolean = false, var isPlaying: Boolean = false)
