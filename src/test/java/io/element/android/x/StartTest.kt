package io.element.android.x

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: launches the application and MainActivity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(RuntimeEnvironment.getApplication() is ElementXApplication)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val screen = describe(root!!, 0).trimEnd()
        println(screen)
        // The root node composes its child, the root flow that the app graph's node factory builds.
        assertTrue(screen.contains("\"RootFlowNode\""))
    }

    private fun describe(view: View, depth: Int): String {
        val line = "  ".repeat(depth) + view.javaClass.simpleName + ((view as? TextView)?.let { " \"${it.text}\"" } ?: "") + "\n"
        return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), depth + 1) } } ?: "")
    }
}
