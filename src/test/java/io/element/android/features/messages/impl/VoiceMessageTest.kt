/*
 * Tests voice messages in the room Roses under Robolectric, with playback over the media player's
 * shadow and recording from the shadowed audio input. Playback time is advanced by running the
 * main looper's clock forward with wait, while recording runs on another thread, so recording
 * checks poll the screen with await and real sleeps. A tone source feeds a fixed number of seconds
 * of samples and then returns nothing, which ends what the recorder gets. The media info provider
 * can report each recorded file's length from its own Ogg pages, so recorded messages play for as
 * long as they were recorded.
 */
package io.element.android.features.messages.impl

import android.Manifest
import android.os.Looper
import android.widget.TextView
import io.element.android.x.AppScreen
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Voice messages in Roses play through the timeline's voice view, over the device's media player (Robolectric's shadow); the composer
 * records them from the device's audio input (Robolectric's shadow, fed a tone) and sends them.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    /** Each voice message's row: its label, its button and its time. */
    private fun AppScreen.voiceRows() = views.filterIsInstance<TextView>().map { it.text.toString() }
        .let { texts -> texts.indices.filter { texts[it].startsWith("Voice message") }.map { texts.subList(it, it + 3).joinToString(" | ") } }

    /**
     * Runs the main looper's clock forward by ms, then idles the screen, so playback positions
     * move by that much.
     */
    private fun AppScreen.wait(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)).also { idle() }

    /** Waits until the screen shows [text] (the recorder works on another thread). */
    private fun AppScreen.await(text: String) {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, idling after each sleep so
        // the recorder thread's results reach the screen.
        repeat(200) { if (text in text()) return else Thread.sleep(50).also { idle() } }
        // The failure message shows the whole screen text.
        fail("no $text in ${text()}")
    }

    /**
     * Clicks the last TextView with this text, which is the latest message's or the composer's
     * control rather than the first one on screen.
     */
    private fun AppScreen.clickLast(text: String) = views.filterIsInstance<TextView>().last { it.text == text }.performClick().also { idle() }

    /** The device's audio input: [seconds] of a 440 Hz tone at 48 kHz, then nothing. */
    private fun tone(seconds: Int) = object : ShadowAudioRecord.AudioRecordSource {
        // The number of samples handed out so far, kept across reads so the tone runs on and stops
        // after its seconds.
        var sample = 0

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            // Hands out at most what was asked for and what is left of the tone, e.g. 2 seconds
            // are 96000 samples, and once they are used up each read returns 0.
            val count = minOf(sizeInShorts, seconds * 48_000 - sample)
            // A 440 Hz sine at amplitude 8000, sampled at 48 kHz, so sample n holds 8000 times
            // sin(2 pi 440 n / 48000).
            repeat(count) { audioData[offsetInShorts + it] = (8000 * sin(2 * PI * 440 * sample++ / 48_000)).toInt().toShort() }
            return count
        }
    }

    /** The device plays an Ogg Opus file for as long as its last page's granule position says (at 48 kHz). */
    private fun playsForItsLength() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val files = listOf(RuntimeEnvironment.getApplication().cacheDir, File(System.getProperty("java.io.tmpdir"), "media")).flatMap { it.walk() }
        // The recorded file is searched in the cache directory and the temporary media directory,
        // matched on the data source the player was given.
        val bytes = files.first { DataSource.toDataSource(it.path) == source }.readBytes()
        // Scans backwards for the last "OggS" page header, which holds the stream's final granule
        // position.
        val lastPage = (bytes.size - 4 downTo 0).first { String(bytes, it, 4) == "OggS" }
        // The granule position sits 6 bytes into the page header, as 8 little-endian bytes;
        // dividing 48 kHz samples by 48 gives milliseconds, e.g. 96000 gives 2000.
        ShadowMediaPlayer.MediaInfo((ByteBuffer.wrap(bytes, lastPage + 6, 8).order(ByteOrder.LITTLE_ENDIAN).long / 48).toInt(), 0)
    }

    /**
     * The expected texts use a single digit, so seconds runs from 0 to 9.
     */
    private fun AppScreen.record(seconds: Int) {
        ShadowAudioRecord.setSource(tone(seconds))
        click("Record")
        // The recorder stops getting samples after the tone's seconds, so the counter stops there.
        await("Recording 0:0$seconds")
        click("Stop")
        await("Recorded 0:0$seconds")
    }

    @Test
    fun playShowsThePositionPausePausesAndAnotherPlayStopsTheFirst() {
        // Every media item reports 5000 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val screen = AppScreen().apply { signIn(); click("Roses") }
        // The two voice messages show no time until they are played.
        assertEquals(listOf("Voice message, 47 bytes | Play | ", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Play")
        // 2.5 seconds into playback the first row shows 0:02 of 0:05.
        screen.wait(2500)
        assertEquals(listOf("Voice message, 47 bytes | Pause | 0:02 / 0:05", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Pause")
        screen.wait(2000)
        // While paused the position holds at 0:02 even as the clock moves 2 seconds on.
        assertEquals(listOf("Voice message, 47 bytes | Play | 0:02 / 0:05", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Play")
        screen.wait(1000)
        assertEquals("Voice message, 47 bytes | Pause | 0:03 / 0:05", screen.voiceRows()[0])
        // The last Play is the second message's; starting it stops the first.
        screen.views.filterIsInstance<TextView>().filter { it.text == "Play" }.last().performClick()
        screen.wait(1000)
        // The stopped first message loses its position and shows no time again.
        assertEquals(listOf("Voice message, 47 bytes | Play | ", "Voice message, 47 bytes | Pause | 0:01 / 0:05"), screen.voiceRows())
    }

    @Test
    fun recordingsOfDifferentLengthsSendAndPlayAndADeletedOneSendsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Recorded files report their own length, so they play for 2 and 4 seconds.
        playsForItsLength()
        val screen = AppScreen().apply { signIn(); click("Roses") }
        screen.record(2)
        screen.clickLast("Play")
        // The recording plays in the composer before it is sent.
        assertTrue(screen.text(), "Button \"Pause\"\n" in screen.text())
        screen.click("Send voice message")
        screen.record(1)
        // The 1-second recording is deleted and sends nothing.
        screen.click("Delete")
        screen.record(4)
        screen.click("Send voice message")
        val rows = { screen.voiceRows().map { it.replace(Regex("\\d+ bytes"), "N bytes") } }
        // Only the two sent recordings show their durations; the two existing messages show no
        // time.
        assertEquals(listOf("Voice message, N bytes | Play | ", "Voice message, N bytes | Play | ", "Voice message, N bytes | Play | 0:02",
            "Voice message, N bytes | Play | 0:04", ), rows())
        // Nothing recorded is left waiting in the composer.
        assertFalse(screen.text(), "Recorded" in screen.text())
        screen.clickLast("Play")
        screen.wait(1000)
        assertEquals("Voice message, N bytes | Pause | 0:01 / 0:04", rows().last())
        // The 4-second message shows Pause now, so the last Play is the 2-second one, and starting
        // it stops the other.
        screen.clickLast("Play")
        screen.wait(2500)
        // The 2-second message played to its end, and the stopped 4-second one shows its duration
        // again.
        assertEquals(listOf("Voice message, N bytes | Play | 0:02 / 0:02", "Voice message, N bytes | Play | 0:04"), rows().takeLast(2))
    }

    @Test
    fun leavingTheRoomWhileRecordingStopsTheRecordingSoTheNextOneRecordsAlone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = AppScreen().apply { signIn(); click("Roses") }
        ShadowAudioRecord.setSource(tone(2))
        screen.click("Record")
        screen.await("Recording 0:02")
        screen.back()
        // Gives the recorder thread time to stop after leaving the room.
        Thread.sleep(100)
        screen.click("Roses")
        // The next recording shows only its own second, not the earlier recording's two.
        screen.record(1)
    }

    @Test
    fun withTheMicrophonePermissionRefusedNothingRecordsAndTheComposerSaysWhy() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = AppScreen().apply { signIn(); click("Roses") }
        screen.click("Record")
        // Record asks the system for the microphone permission.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions.toList())
        // The system's prompt shows over the activity; the user refuses it, and the activity resumes.
        assertFalse(screen.text(), "Allow access to the microphone" in screen.text())
        // Pausing and resuming the activity stands for the system's prompt closing after the
        // refusal.
        screen.controller.pause().resume().also { screen.idle() }
        assertTrue(screen.text(), "TextView \"Allow access to the microphone in the app's settings to record voice messages.\"" in screen.text())
        assertFalse(screen.text(), "Stop" in screen.text() || "Recording" in screen.text())
    }

    @Test
    fun theMicrophonePermissionGrantedAtThePromptShowsNoDialogAndRecordRecords() {
        // The permission starts denied and is granted while the prompt is up.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = AppScreen().apply { signIn(); click("Roses") }
        screen.click("Record")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screen.controller.pause().resume().also { screen.idle() }
        assertFalse(screen.text(), "Allow access to the microphone" in screen.text())
        screen.record(1)
    }
}
