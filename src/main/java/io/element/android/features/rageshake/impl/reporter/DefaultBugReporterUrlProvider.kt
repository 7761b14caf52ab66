package io.element.android.features.rageshake.impl.reporter

class DefaultBugReporterUrlProvider(vararg val dependencies: Any?)
