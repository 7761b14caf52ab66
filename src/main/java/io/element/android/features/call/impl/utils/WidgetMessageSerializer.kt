package io.element.android.features.call.impl.utils

class WidgetMessageSerializer(vararg val dependencies: Any?)
