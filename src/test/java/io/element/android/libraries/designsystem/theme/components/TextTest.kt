/*
 * Composes a design-system Text and a PreferenceCheckbox into a ComposeView and checks the Android
 * views they become: a TextView with the text, then a CheckBox that can be clicked. The checkbox's
 * state lives in notify, which its change callback sets, so a click has to flow through the
 * callback and back into the composed view.
 */
package io.element.android.libraries.designsystem.theme.components

import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import io.element.android.libraries.designsystem.components.preferences.PreferenceCheckbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the design system's Text composes shows as Android views that can be clicked. */
@RunWith(RobolectricTestRunner::class)
class TextTest {
    @Test
    fun textComposesAndShowsAsViews() {
        val view = ComposeView(RuntimeEnvironment.getApplication())
        val notify = mutableStateOf(false)
        view.setContent { c, _ ->
            TextKtLambda1("Notifications", Modifier, 0L, null, null, 1, true, 1, 1, {}, TextStyle(), 0, 0, 0).invoke(c, 0)
            PreferenceCheckbox("On", notify.value, { v: Boolean -> notify.value = v }, Modifier, null, true, null, c, 0, 0)
        }
        // Children are read by index in composition order: the text first, the checkbox second.
        assertEquals("Notifications", (view.getChildAt(0) as TextView).text.toString())
        val box = view.getChildAt(1) as CheckBox
        // The click runs the callback, which sets notify to true. The box is then fetched again to
        // check that the view shows the new state.
        box.performClick()
        assertTrue(notify.value)
        assertTrue((view.getChildAt(1) as CheckBox).isChecked)
    }
}
