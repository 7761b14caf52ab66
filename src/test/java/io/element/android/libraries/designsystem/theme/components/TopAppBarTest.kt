/*
 * Composes a top app bar with a title and a close action and checks three things: the tree it
 * builds, that clicking the action runs its callback, and that changing the title's state composes
 * the bar again. The title and actions are passed as lambdas that read title and count clicks in
 * closed.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.StandInComposition
import org.junit.Assert.assertEquals
import org.junit.Test

class TopAppBarTest {
    @Test
    fun topAppBarComposesTitleAndActionsAndRestartsWithThem() {
        val title = mutableStateOf("Settings")
        var closed = 0
        val titleText: (Composer, Int) -> Unit = { c, _ ->
            Text_7emL0lc(title.value, null, 0L, null, null, 1, true, 1, 1, null, null, c, 0, 0, 0)
        }
        val actions: (Any?, Composer, Int) -> Unit = { _, c, _ ->
            IconColorButton({ closed++ }, ImageVector("close"), "Close", null, null, null, c, 0, 0)
        }
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            TopAppBarKtLambda1(titleText, Modifier, { _: Composer, _: Int -> }, actions, WindowInsets(), TopAppBarColors(), 0, 0)
                .invoke(c as GapComposer, 0)
        }
        // The bar's text form lists the title and then the icon button with its icon.
        assertEquals("TopAppBar [Text(\"Settings\"), IconButton(\"Close\") [Icon(\"close\")]]", ui.root.children.single().toString())
        // The click handler of the first IconButton found is invoked; the !! throws if there is no
        // IconButton or no handler.
        ui.root.find("IconButton")!!.onClick!!()
        assertEquals(1, closed)

        // The title's state is read in the bar's scope: its restart lambda composes the bar again, actions and all.
        title.value = "Profile"
        // applyChanges runs the pending recomposition, after which the close action is still
        // there.
        ui.applyChanges()
        assertEquals("TopAppBar [Text(\"Profile\"), IconButton(\"Close\") [Icon(\"close\")]]", ui.root.children.single().toString())
    }
}
