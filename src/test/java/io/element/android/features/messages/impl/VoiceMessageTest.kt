package io.element.android.features.messages.impl

import android.os.Looper
import android.widget.TextView
import io.element.android.x.AppScreen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Voice messages in Roses play through the timeline's voice view, over the device's media player (Robolectric's shadow). */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    /** Each voice message's row: its label, its button and its time. */
    private fun AppScreen.voiceRows() = views.filterIsInstance<TextView>().map { it.text.toString() }
        .let { texts -> texts.indices.filter { texts[it].startsWith("Voice message") }.map { texts.subList(it, it + 3).joinToString(" | ") } }

    private fun AppScreen.wait(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)).also { idle() }

    @Test
    fun playShowsThePositionPausePausesAndAnotherPlayStopsTheFirst() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val screen = AppScreen().apply { signIn(); click("Roses") }
        assertEquals(listOf("Voice message, 47 bytes | Play | ", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Play")
        screen.wait(2500)
        assertEquals(listOf("Voice message, 47 bytes | Pause | 0:02 / 0:05", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Pause")
        screen.wait(2000)
        assertEquals(listOf("Voice message, 47 bytes | Play | 0:02 / 0:05", "Voice message, 47 bytes | Play | "), screen.voiceRows())
        screen.click("Play")
        screen.wait(1000)
        assertEquals("Voice message, 47 bytes | Pause | 0:03 / 0:05", screen.voiceRows()[0])
        screen.views.filterIsInstance<TextView>().filter { it.text == "Play" }.last().performClick()
        screen.wait(1000)
        assertEquals(listOf("Voice message, 47 bytes | Play | ", "Voice message, 47 bytes | Pause | 0:01 / 0:05"), screen.voiceRows())
    }
}
