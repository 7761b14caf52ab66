package io.element.android.features.rageshake.impl.reporter

import android.content.Context
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.di.MergedMetroFactory
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class DefaultBugReporter(vararg val dependencies: Any?) {
    /** The folder of the log files that a report carries, in the app's cache (the first dependency is the app's context). */
    val logDirectory: File get() = File((dependencies[0] as Context).cacheDir, "logs")

    /**
     * Sends a bug report with [description], the app's id and the log files to the server that the URL provider (the tenth
     * dependency) names, as a multipart form POSTed on the I/O dispatcher (the fifth dependency).
     */
    suspend fun sendBugReport(description: String): Result<Unit> = withContext((dependencies[4] as CoroutineDispatchers).io) {
        runCatching {
            val url = checkNotNull((dependencies[9] as DefaultBugReporterUrlProvider).provide()) { "No bug report server is set for this app" }
            val boundary = "report${System.nanoTime()}"
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.outputStream.use { out ->
                    fun part(disposition: String, body: ByteArray) {
                        out.write("--$boundary\r\nContent-Disposition: form-data; $disposition\r\n\r\n".toByteArray())
                        out.write(body)
                        out.write("\r\n".toByteArray())
                    }
                    part("name=\"text\"", description.toByteArray())
                    part("name=\"app\"", (dependencies[8] as BuildMeta).applicationId.toByteArray())
                    logDirectory.listFiles().orEmpty().filter { it.isFile }.forEach { part("name=\"file\"; filename=\"${it.name}\"", it.readBytes()) }
                    out.write("--$boundary--\r\n".toByteArray())
                }
                check(connection.responseCode == HttpURLConnection.HTTP_OK) { "The bug report server answered ${connection.responseCode}" }
            } finally {
                connection.disconnect()
            }
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultBugReporter(*dependencies())
    }
}
