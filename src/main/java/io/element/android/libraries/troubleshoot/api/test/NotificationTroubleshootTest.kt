package io.element.android.libraries.troubleshoot.api.test

/** A test of the notification troubleshooting suite: what it checks, a run over what the app holds, and its quick fix, where it has one. */
interface NotificationTroubleshootTest {
    /** Its place in the suite. */
    val order: Int

    /** What the test checks. */
    val description: String

    suspend fun run(): TestOutcome

    /** Mends what the test found failing; only called where its outcome offers it. */
    suspend fun quickFix() {}
}

/** A run's outcome: whether the test passed, what it found, and whether its quick fix may mend a failure. */
data class TestOutcome(val passed: Boolean, val description: String, val hasQuickFix: Boolean = false)
