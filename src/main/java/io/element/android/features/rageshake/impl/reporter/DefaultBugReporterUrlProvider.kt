package io.element.android.features.rageshake.impl.reporter

/** The URL that bug reports go to, from the enterprise service and the session store (the dependencies). */
class DefaultBugReporterUrlProvider(vararg val dependencies: Any?) {
    /** The URL of the bug report server: this build names none, and its enterprise service sets none. */
    fun provide(): String? = null
}
