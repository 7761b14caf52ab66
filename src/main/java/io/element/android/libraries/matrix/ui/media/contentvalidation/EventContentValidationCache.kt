package io.element.android.libraries.matrix.ui.media.contentvalidation

class EventContentValidationCache(vararg val dependencies: Any?)
