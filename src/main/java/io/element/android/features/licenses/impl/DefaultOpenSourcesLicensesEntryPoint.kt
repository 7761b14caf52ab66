package io.element.android.features.licenses.impl

class DefaultOpenSourcesLicensesEntryPoint(vararg val dependencies: Any?)
