package io.element.android.features.rageshake.impl

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider

class DefaultRageshakeFeatureAvailability(vararg val dependencies: Any?) {
    /** Whether a problem can be reported: the URL provider (the dependency) names a bug report server. */
    fun isAvailable(): Boolean = (dependencies[0] as DefaultBugReporterUrlProvider).provide() != null
}
