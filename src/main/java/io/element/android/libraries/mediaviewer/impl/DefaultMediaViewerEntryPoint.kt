package io.element.android.libraries.mediaviewer.impl

class DefaultMediaViewerEntryPoint(vararg val dependencies: Any?)
