package io.element.android.libraries.dateformatter.impl

class DefaultDurationFormatter(vararg val dependencies: Any?)
