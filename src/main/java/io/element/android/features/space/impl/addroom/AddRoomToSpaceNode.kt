/*
 * Shows the add-existing-rooms screen in the space flow. On each composition it asks the presenter
 * for state and draws a top bar whose Save sends the picked rooms, plus a check box for each
 * candidate room. It leaves the screen once the presenter reports the rooms saved, and it holds no
 * state of its own.
 */
package io.element.android.features.space.impl.addroom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.space.impl.root.SpaceViewLambda21
import io.element.android.libraries.designsystem.theme.components.TextKt
import kotlinx.coroutines.CoroutineScope

class AddRoomToSpaceNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Adds existing rooms to the space: the top bar with back and Save (enabled once a room is picked), then a check box
     * for each room the space may take; once they are added, back to the space.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1702515434, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = (dependencies[0] as AddRoomToSpacePresenter).present(composer, 0)
            val leaveOnceSaved: suspend CoroutineScope.() -> Unit = { if (state.saved) navigateUp() }
            // The effect is keyed on state.saved, so it reruns when saved turns from false to
            // true, and it navigates up only then. The first run, with saved false, does nothing.
            LaunchedEffect(state.saved, leaveOnceSaved as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // Save is enabled only while selectedRoomIds is not empty, so with nothing picked
                // no Save event can be sent.
                TextKt.TopAppBar(JavaTools.stringResource(R.string.action_add_existing_rooms, composer), null, SpaceViewLambda20(2) { navigateUp() },
                    SpaceViewLambda21({ state.eventSink(AddRoomToSpaceEvents.Save) }, state.selectedRoomIds.isNotEmpty(), 6), null, null, composer, 0, 0)
                state.rooms.forEach { room ->
                    composer.startMovableGroup(-1702515435, room.id)
                    // A room with no display name shows its id instead.
                    emitNode(composer, "Checkbox", room.displayName ?: room.id, onClick = { state.eventSink(AddRoomToSpaceEvents.ToggleRoom(room.id)) },
                        checked = room.id in state.selectedRoomIds)
                    composer.endMovableGroup()
                }
            }
        }
}
