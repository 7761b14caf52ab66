package io.element.android.features.rageshake.impl

class DefaultRageshakeFeatureAvailability(vararg val dependencies: Any?)
