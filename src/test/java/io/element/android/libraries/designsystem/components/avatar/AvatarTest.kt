/*
 * Composes a room avatar and a space avatar and checks, through the root's text form, that each
 * shows a name. The room avatar takes Garden from its AvatarData. The space avatar has no name in
 * its data and shows Club, the string passed as a separate argument.
 */
package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.StandInComposition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarTest {
    @Test
    fun roomAndSpaceAvatarsShowTheirNameUnderTheAppsHost() {
        val ui = StandInComposition()
        ui.setContent { composer, _ ->
            AvatarKt.Avatar_zX9VqPk(AvatarData("!r:x", "Garden"), AvatarType.Room(), null, null, null, false, composer, 0, 0)
            AvatarKt.Avatar_zX9VqPk(AvatarData("!s:x", null), AvatarType.Space(), null, "Club", null, false, composer, 0, 0)
        }
        assertEquals("Root [Avatar(\"Garden\"), Avatar(\"Club\")]", ui.root.toString())
        ui.dispose()
    }
}
