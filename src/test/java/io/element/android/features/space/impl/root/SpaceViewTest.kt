/*
 * Composes pieces of the space screen straight into a ComposeView and checks the Android views
 * they produce and the callbacks their buttons run. flatten lists a view and then its descendants,
 * depth first, so texts and buttons are compared in composition order. Each callback appends a
 * label to events, so one list checks both which actions ran and in what order.
 */
package io.element.android.features.space.impl.root

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceViewTest {
    @Test
    fun spaceItemsComposeAndTheirActionsSendTheirEvents() {
        val events = mutableListOf<String>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { composer, _ ->
            SpaceViewKt.ManageModeTopBar(2, true, { events += "back" }, { events += "remove" }, Modifier, composer, 0)
            SpaceViewKt.EmptySpaceView({ events += "add rooms" }, { events += "create room" }, composer, 0)
            // SpaceViewLambda25 is built with 24 and invoked; the only view checked from it is the
            // Security and privacy text.
            SpaceViewLambda25(24)(composer, 0)
        }
        val views = flatten(view)
        // Button extends TextView, so buttons are filtered out to leave the plain texts: the
        // selected count and the one label.
        assertEquals(listOf("2", "Security and privacy"), views.filter { it is TextView && it !is Button }.map { (it as TextView).text.toString() })
        val buttons = views.filterIsInstance<Button>()
        assertEquals(listOf("ic_compound_close", "Remove", "Add existing rooms", "Create room"), buttons.map { it.text.toString() })
        // Each button is clicked in view order, so events must follow the same order, close giving
        // back first.
        buttons.forEach { it.performClick() }
        assertEquals(listOf("back", "remove", "add rooms", "create room"), events)
    }

    @Test
    fun theOverflowMenuOpensAndItsItemRunsItsAction() {
        val events = mutableListOf<String>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { composer, _ ->
            SpaceViewLambda29(false, {}, { events += "settings" }, false, {}, {}, {}, true, { events += "leave" }, {})(RowScopeInstance.INSTANCE, composer, 0)
        }
        // At first the only button is the overflow icon, and clicking it opens the menu.
        flatten(view).filterIsInstance<Button>().single().performClick()
        val items = flatten(view).filterIsInstance<Button>().map { it.text.toString() }
        // take(5) checks only the first five buttons, so more menu items may follow.
        assertEquals(listOf("ic_compound_overflow_vertical", "Settings", "Invite", "Blocked users", "Leave space"), items.take(5))
        // The views are flattened again after each click because composition replaces the view
        // tree.
        flatten(view).filterIsInstance<Button>().first { it.text == "Leave space" }.performClick()
        assertEquals(listOf("leave"), events)
        // Running an item closes the menu, leaving only the overflow button; the settings callback
        // never ran.
        assertEquals(1, flatten(view).filterIsInstance<Button>().size)
    }

    private fun flatten(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { flatten(group.getChildAt(it)) } } ?: emptyList())
}
