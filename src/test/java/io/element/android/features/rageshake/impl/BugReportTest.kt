/*
 * Sends bug reports from the settings to a local receiver process that saves each report in its
 * own numbered folder. Report a problem is offered only while the report URL system property is
 * set. The receiver's first output line gives the port it listens on. After two reports it exits,
 * and the following send fails. stop clears the property, kills the receiver and deletes the
 * folder after each test.
 */
package io.element.android.features.rageshake.impl

import io.element.android.x.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BugReportTest {
    /**
     * A fresh temporary folder per test instance, where the receiver writes report-1, report-2 and
     * so on.
     */
    private val folder = Files.createTempDirectory("reports").toFile()

    /** The bug report server's stand-in, on 127.0.0.1, stopping by itself after two reports (or 60 seconds). */
    private val receiver = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/bugreport/BugReportReceiver.java", folder.path, "0", "2", "60")
        .redirectErrorStream(true).start()

    @After
    fun stop() {
        // Clearing the property keeps it from leaking into later tests in the same JVM.
        System.clearProperty("epochat.bug_report_url")
        receiver.destroy()
        folder.deleteRecursively()
    }

    private fun AppScreen.send(description: String, until: String) {
        type("Describe the problem", description)
        click("Send")
        // Waits up to about five seconds (500 tries of 10 ms) for the given text, idling the UI
        // after each sleep.
        repeat(500) { if (until !in text()) Thread.sleep(10).also { idle() } }
    }

    @Test
    fun `Report a problem shows only with a server set, and sends each report with the logs to it until it stops`() {
        // Starts with no URL so the first check sees the entry hidden.
        System.clearProperty("epochat.bug_report_url")
        val screen = AppScreen().apply { signIn() }
        screen.click("Settings")
        assertFalse(screen.text().contains("Report a problem"))
        screen.back()
        // Writes a log file in the app's cache logs folder, which is attached to each report.
        File(RuntimeEnvironment.getApplication().cacheDir, "logs").apply { mkdirs() }.resolve("logs-0.log").writeText("a log line")
        // readLine blocks until the receiver prints its port, so the URL is set only once the
        // receiver is listening.
        System.setProperty("epochat.bug_report_url", "http://127.0.0.1:${receiver.inputStream.bufferedReader().readLine()}/api/submit")
        screen.click("Settings")
        screen.click("Report a problem")
        screen.send("It crashed", "The report was sent")
        // After a successful send the description field is empty again.
        assertTrue(screen.text().contains("EditText \"\" [Describe the problem]"))
        screen.send("The room list is empty", "The report was sent")
        // The first report holds the description and the log. The second holds the app id and its
        // own description.
        assertEquals("It crashed", folder.resolve("report-1/text.txt").readText())
        assertEquals("a log line", folder.resolve("report-1/logs-0.log").readText())
        assertEquals("com.epochat.app", folder.resolve("report-2/app.txt").readText())
        assertEquals("The room list is empty", folder.resolve("report-2/text.txt").readText())
        // The receiver exits by itself after its second report.
        assertTrue(receiver.waitFor(10, TimeUnit.SECONDS))
        // With the receiver gone, the send fails with Connection refused. The form stays open and
        // no third folder is made.
        screen.send("A third one", "Connection refused")
        assertTrue(screen.text().contains("Button \"Send\""))
        assertFalse(folder.resolve("report-3").exists())
    }
}
