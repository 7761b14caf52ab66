/*
 * Robolectric tests that compose sliders and then drive their values. The first composes two
 * sliders in a StandInComposition and calls the value handler directly, checking snapping to
 * steps, clamping and the order of the change and finished callbacks. The second sets a SeekBar's
 * progress and checks which value is reported back.
 */
package androidx.compose.material3

import android.widget.SeekBar
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.StandInComposition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SliderTest {
    private val thumb = composableLambdaInstance(0, false, { _: Any?, _: Any? -> })

    @Test
    fun valueChangeSnapsToStepsAndRestartsComposeTheSliderAgain() {
        val reported = mutableListOf<Float>()
        var finished = 0
        val state = SliderState(0.8f, steps = 1, onValueChangeFinished = { finished++ }, valueRange = -1f..1f)
        // Writing the reported value back into state is what lets applyChanges show the new value;
        // reported keeps every value passed on.
        state.onValueChange = { reported += it; state.value = it }
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            SliderLambda(state, Modifier, true, SliderColors(), MutableInteractionSourceImpl(), thumb, thumb, 0).invoke(c, 0)
            // This second slider is built with enabled set to false, which the enabled check below
            // reads.
            SliderComposable(0.25f, {}, Modifier, false, null, SliderColors(), MutableInteractionSourceImpl(), 0, thumb,
                thumb, 0f..1f, 0, 0).invoke(c, 0)
        }
        // The initial 0.8 is shown as given, not snapped to a tick; only values that pass through
        // the handler are snapped.
        assertEquals(listOf("0.8", "0.25"), ui.root.children.map { it.text })
        assertFalse(ui.root.children[1].enabled)

        // Ticks -1, 0 and 1: -0.4 snaps to 0, reaches onValueChange, then onValueChangeFinished.
        assertTrue(SliderValueHandler(state, 1).invoke(-0.4f) as Boolean)
        assertEquals(listOf(0f), reported)
        assertEquals(1, finished)
        ui.applyChanges()
        assertEquals("0.0", ui.root.children[0].text)
        // The same tick again changes nothing; a value past the range is clamped to its end.
        assertFalse(SliderValueHandler(state, 1).invoke(0.2f) as Boolean)
        // 7 lies past the range end of 1, so it is clamped to 1. That differs from the current 0,
        // so the handler returns true.
        assertTrue(SliderValueHandler(state, 1).invoke(7f) as Boolean)
        assertEquals(listOf(0f, 1f), reported)
    }

    @Test
    fun aChangeOnTheSlidersViewIsSnappedThenReportedThenFinished() {
        val value = mutableFloatStateOf(2f)
        val events = mutableListOf<String>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { c, _ ->
            Slider(value.floatValue, { events += "change $it"; value.floatValue = it }, Modifier, true, { events += "finished" },
                SliderColors(), MutableInteractionSourceImpl(), 4, thumb, thumb, 0f..10f, c, 0, 0)
        }
        // Ticks 0, 2, 4, 6, 8 and 10: the user moves the control to 8.
        (view.getChildAt(0) as SeekBar).progress = 4
        assertEquals(listOf("change 8.0", "finished"), events)
        // With a range of 0..10 and 4 steps, ticks sit every 2, so the reported 8 maps back to
        // progress 8 / 2 = 4 and the write-back leaves the bar where the user put it.
        assertEquals(4, (view.getChildAt(0) as SeekBar).progress)
    }
}
