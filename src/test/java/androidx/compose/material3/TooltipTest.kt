/*
 * Tests tooltip code and related lambdas. One test composes a tooltip box whose content appears
 * and disappears as the state's transition target changes. The other tests call lambdas directly:
 * one reads a tap's position relative to an anchor, one lists the avatar actions on offer, and one
 * finds the user's own shared location.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.StandInComposition
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupPositionProvider
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.location.api.Location
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.libraries.matrix.ui.media.AvatarAction
import kotlinx.collections.immutable.persistentListOf
import org.maplibre.spatialk.geojson.Position
import org.maplibre.spatialk.units.Length
import org.junit.Assert.assertEquals
import org.junit.Test

class TooltipTest {
    @Test
    fun stateShowsAndDismissesTheTooltipAndItsContentComposes() {
        val state = TooltipStateImpl()
        var color: Color? = null
        val text = composableLambdaInstance(1, true, { c: Composer, _: Int ->
            color = c.consume(LocalContentColor)
            emitNode(c, "Text", "Copy link")
        })
        val tooltip = composableLambdaInstance(2, true, { _: Any?, c: Composer, _: Int ->
            PlainTooltip(TooltipScopeImpl(), Modifier, Dp(200f), object : Shape {}, Color(0xFF00FF00), Color(0L), text, c, 0, 0)
        })
        val anchor: (Composer, Int) -> Unit = { c, _ -> emitNode(c, "Button", "Share") }
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            TooltipKtExternalSyntheticLambda4(object : PopupPositionProvider {}, tooltip, state, Modifier, true, true, anchor, 0, 0)
                .invoke(c, 0)
        }
        // Before the state is shown, the box holds only the anchor button.
        val box = ui.root.children.single()
        assertEquals(listOf("Share"), box.children.map { it.text })

        // Setting the target and recomposing with applyChanges adds the tooltip Box after the
        // button, and the text inside it sees the content color given to PlainTooltip.
        state.transition.setTargetState(true)
        ui.applyChanges()
        assertEquals("TooltipBox [Button(\"Share\"), Box [Text(\"Copy link\")]]", box.toString())
        assertEquals(Color(0xFF00FF00), color)

        state.transition.setTargetState(false)
        ui.applyChanges()
        // Setting the target back to false and recomposing removes the Box and leaves only the
        // button.
        assertEquals(1, box.children.size)
    }

    @Test
    fun tapQuadrantIsReadRelativeToTheAnchorOnScreen() {
        val anchor = object : LayoutCoordinates {
            // Only localToScreen matters here: it shifts a local point by (100, 200), so the
            // anchor's origin sits at screen (100, 200).
            override val boundsInParent = Rect(0f, 0f, 0f, 0f)
            override fun localToScreen(relativeToLocal: Offset) = Offset(100f + relativeToLocal.x, 200f + relativeToLocal.y)
        }
        val coordinates = mutableStateOf<Any?>(null)
        val tap = mutableStateOf<Any?>(Offset(150f, 50f))
        val quadrant = TooltipKtExternalSyntheticLambda2(coordinates, tap, 0)
        // With no coordinates set yet, the lambda returns 0 whatever the tap.
        assertEquals(0, quadrant())
        coordinates.value = anchor
        // The tap at (150, 50) lies at (50, -150) from the anchor's screen origin, which gives 2.
        assertEquals(2, quadrant())
        tap.value = Offset(100f, 200f)
        // A tap exactly on the origin, (0, 0) relative, gives 3.
        assertEquals(3, quadrant())
    }

    @Test
    fun avatarActionsOfferRemoveOnceSetAndOwnSharedLocationIsReadInMeters() {
        val config = CreateRoomConfig()
        val actions = TooltipKtExternalSyntheticLambda0(mutableStateOf(config), 10)
        // Remove is offered only once the config holds an avatar URI; the lambda reads the config
        // again on each call.
        assertEquals(listOf(AvatarAction.TakePhoto, AvatarAction.ChoosePhoto), actions())
        config.avatarUri = "content://avatar"
        assertEquals(listOf(AvatarAction.TakePhoto, AvatarAction.ChoosePhoto, AvatarAction.Remove), actions())

        val shares = mutableStateOf<Any?>(persistentListOf(LocationShareItem(false, Location(1.0, 2.0, null), "@bob:example.org")))
        val own = TooltipKtExternalSyntheticLambda0(shares, 17)
        // The only share is not the user's own, so there is no own location.
        assertEquals(null, own())
        shares.value = persistentListOf(LocationShareItem(true, Location(48.5, 2.25, 12f), "@ann:example.org"))
        val location = own() as org.maplibre.compose.location.Location
        // The own share's Location(48.5, 2.25, 12f) becomes a position with its two coordinates
        // swapped, and its accuracy of 12 becomes a Length of 12.0.
        assertEquals(Position(2.25, 48.5), location.position.position)
        assertEquals(Length(12.0), location.position.accuracy)
    }
}
