package io.element.android.libraries.mediaviewer.impl.local

/** The state of a local media view, handed to each local media view. */
class LocalMediaViewState
