package io.element.android.features.rageshake.impl.reporter

import io.element.android.libraries.di.MergedMetroFactory

class DefaultBugReporter(vararg val dependencies: Any?) {
    /**
     * Sends a bug report with [description] to the server that the URL provider (the tenth dependency) names; this build
     * names none, so no report is sent.
     */
    fun sendBugReport(description: String): Result<Unit> = runCatching {
        checkNotNull((dependencies[9] as DefaultBugReporterUrlProvider).provide()) { "No bug report server is set for this app" }
        error("Bug reports are uploaded only to a bug report server")
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultBugReporter(*dependencies())
    }
}
