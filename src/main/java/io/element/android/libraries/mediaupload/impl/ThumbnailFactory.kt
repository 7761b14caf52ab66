package io.element.android.libraries.mediaupload.impl

class ThumbnailFactory(vararg val dependencies: Any?)
