/*
 * Composes the permissions dialog for a camera permission and checks its title, its children in
 * order, and that its "Open settings" button runs the state's settings action exactly once.
 */
package io.element.android.libraries.permissions.api

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.StandInComposition
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionsViewTest {
    @Test
    fun viewAsksToOpenTheSettings() {
        var opened = 0
        val state = PermissionsState("android.permission.CAMERA", false, true, { opened++ }, {})
        // The icon is emitted as a node whose text is "camera", which is why "camera" heads the
        // children list below.
        val icon: (Composer, Int) -> Unit = { c, _ -> emitNode(c, "Icon", "camera") }
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            `PermissionsViewKt$$ExternalSyntheticLambda0`(state, Modifier, "Camera", "Allow the camera", icon, 0, 0, 0)
                .invoke(c, 0)
        }
        val dialog = ui.root.children.single()
        assertEquals("Camera", dialog.text)
        assertEquals(listOf("camera", "Allow the camera", "Open settings", "Cancel"), dialog.children.map { it.text })
        // Index 2 is "Open settings" in the order asserted above. Clicking it runs the fourth
        // argument of the state, which counts into opened.
        dialog.children[2].onClick!!()
        assertEquals(1, opened)
    }
}
