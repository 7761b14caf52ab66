/*
 * Robolectric tests of lambdas built by TextFieldImplLambda20. One is a measure lambda that sets a
 * minimum height from a Dp. The other composes a caption warning column and a create-space button,
 * and the test checks each through its emitted nodes and click handlers.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.StandInComposition
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.epochat.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextFieldImplLambda20Test {
    /**
     * Measures a child 7 pixels wide at density 2 and returns the minHeight the lambda passed to
     * it; the result's size must match the child's.
     */
    private fun minHeightFor(dp: Float, constraints: Constraints): Int {
        var measuredWith: Constraints? = null
        val scope = object : MeasureScope { override val density = 2f }
        val child = object : Measurable {
            override fun measure_BRTryo0(constraints: Constraints) = Placeable(7, constraints.minHeight).also { measuredWith = constraints }
        }
        val result = TextFieldImplLambda20(0) { Dp(dp) }.invoke(scope, child, constraints) as MeasureResult
        assertEquals(7 to measuredWith!!.minHeight, result.width to result.height)
        return measuredWith!!.minHeight
    }

    @Test
    fun minHeightIsTheDpInPixelsClampedToTheIncomingRange() {
        // 10 dp at density 2 is 20 px, which lies inside the incoming range, so it is used as is.
        assertEquals(20, minHeightFor(10f, Constraints(50, 100)))
        // 20 px is below the incoming minHeight of 100, so 100 wins.
        assertEquals(100, minHeightFor(10f, Constraints(50, 200, minHeight = 100)))
        // A NaN Dp gives a minimum height of 0.
        assertEquals(0, minHeightFor(Float.NaN, Constraints(50, 100)))
    }

    @Test
    fun captionWarningColumnAndCreateSpaceButtonCompose() {
        val app = RuntimeEnvironment.getApplication()
        var clicks = 0
        val ui = StandInComposition()
        ui.setContent { composer, changed ->
            CompositionLocalProvider(arrayOf(LocalContext provides app), { c: Composer, _: Int ->
                TextFieldImplLambda20(99) { clicks++ }.invoke(ColumnScopeInstance.INSTANCE, c, 0)
                TextFieldImplLambda20({ clicks += 10 }, {}).invoke(ColumnScopeInstance.INSTANCE, c, 0)
            }, composer, changed)
        }
        val (column, button) = ui.root.children
        assertEquals(listOf("BigIcon" to "AlertSolid", "Text" to app.getString(R.string.screen_media_upload_preview_caption_warning),
            "OutlinedButton" to app.getString(R.string.action_ok)), column.children.map { it.kind to it.text })
        assertEquals("Button" to app.getString(R.string.action_create_space), button.kind to button.text)
        column.children.last().onClick!!()
        button.onClick!!()
        // The OK button adds 1 and the create-space button adds 10, so a total of 11 shows that
        // each click reached its own handler.
        assertEquals(11, clicks)
    }
}
