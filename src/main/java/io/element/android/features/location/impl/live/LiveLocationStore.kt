package io.element.android.features.location.impl.live

class LiveLocationStore(vararg val dependencies: Any?)
