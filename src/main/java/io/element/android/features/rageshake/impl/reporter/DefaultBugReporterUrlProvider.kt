package io.element.android.features.rageshake.impl.reporter

/** The URL that bug reports go to, from the enterprise service and the session store (the dependencies). */
class DefaultBugReporterUrlProvider(vararg val dependencies: Any?) {
    /**
     * The URL of the bug report server: the setting `epochat.bug_report_url` (a system property, empty by default), or
     * none; the enterprise service sets none.
     */
    fun provide(): String? = System.getProperty("epochat.bug_report_url")?.takeIf { it.isNotBlank() }
}
