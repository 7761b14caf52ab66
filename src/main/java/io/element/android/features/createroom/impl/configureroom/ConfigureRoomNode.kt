/*
 * Shows the room settings step of room creation: a name field, the users chosen on the add-people
 * screen and a Create action. The name and the selection live in the flow's Invites plugin, which
 * the add-people screen shares. An optional Inputs plugin says whether a space is made and under
 * which parent. When the presenter's creation result turns into a success, the node goes back and
 * hands the new room id to the logged-in flow. A failure shows an error indicator instead and
 * leaves the screen open.
 */
package io.element.android.features.createroom.impl.configureroom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.space.impl.root.SpaceViewLambda21
import io.element.android.libraries.designsystem.components.async.AsyncIndicator
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.ui.components.UserRowKt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import org.jsoup.select.NodeTraversor
import org.maplibre.compose.map.MapInputPan1

class ConfigureRoomNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Built once, on first access, from the first dependency.
     */
    private val presenter by lazy { (dependencies[0] as ConfigureRoomPresenter.Factory.Impl).create() }

    /**
     * Looked up on every access and throws when no Invites plugin was given.
     */
    private val invites: CreateRoomFlowNode.Invites get() = plugins.filterIsInstance<CreateRoomFlowNode.Invites>().first()

    /** The logged-in flow opens the created room (MapInputPan1 id 11: its onDone with the room's id), once the creation has left. */
    private val onDone by lazy {
        // Built on first use, which happens only when a creation succeeds, so a missing
        // LoggedInFlowNodeResolve3 plugin throws at that point rather than when the node is made.
        MapInputPan1(1, plugins.filterIsInstance<LoggedInFlowNodeResolve3>().first(), LoggedInFlowNodeResolve3::class.java, "onDone", "onDone(Ljava/util/List;)V", 0, 11)
    }

    /**
     * The room's settings: the top bar (Create space for a space) with its Create action (enabled once the room has a name), the name field, the
     * people chosen to invite (a click drops one) and the button that chooses them.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1371629150, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val selected = invites.users.value
            // Optional: without Inputs, isSpace compares to true and so is false, and the parent
            // id is null, so a plain room with no parent space is created.
            val inputs = plugins.filterIsInstance<CreateRoomFlowNode.Inputs>().firstOrNull()
            val state = presenter.present(invites.roomName, selected, inputs?.parentSpaceId, inputs?.isSpace == true, composer, 0)
            // onSuccess does nothing for null or a failure, so only a success navigates away.
            val open: suspend CoroutineScope.() -> Unit = { state.createRoomAction?.onSuccess { navigateUp(); onDone(listOf(it)) } }
            // Keyed on the creation result, so the effect restarts only when that result changes,
            // for example from null to a success, and not on other recompositions.
            LaunchedEffect(state.createRoomAction, open as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // Create is enabled only while the name has a non-blank character; a name of three
                // spaces keeps it disabled, which fits the trim the presenter applies before
                // creating.
                TextKt.TopAppBar(JavaTools.stringResource(if (inputs?.isSpace == true) R.string.action_create_space else R.string.action_create_room, composer), null, SpaceViewLambda20(2) { navigateUp() },
                    SpaceViewLambda21({ state.eventSink(ConfigureRoomEvent.CreateRoom) }, state.roomName.isNotBlank(), 2), null, null, composer, 0, 0)
                NodeTraversor.TextFieldListItem(JavaTools.stringResource(R.string.screen_create_room_room_name_label, composer), state.roomName,
                    { it: String -> state.eventSink(ConfigureRoomEvent.RoomNameChanged(it)) }, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
                UserRowKt.SelectedUsersRowList(selected.toImmutableList(), { user: Any? -> invites.users.value = selected.filter { it != user } }, Modifier, false,
                    { _: Any? -> true }, PaddingValues(Dp(16f), Dp(0f)), composer, 0, 0)
                // Opens the add-people screen through the plugin's addPeople action; users chosen
                // there show here because both screens read the same list.
                IconKt.Button(JavaTools.stringResource(R.string.action_invite, composer), invites.addPeople, null, true, null, false, false, null, composer, 0, 0)
                // A replace group wraps the conditional failure indicator, so the composer can
                // tell the shown case from the hidden one across recompositions.
                composer.startReplaceGroup(1371629151)
                state.createRoomAction?.onFailure { AsyncIndicator.INSTANCE.Failure(JavaTools.stringResource(R.string.common_something_went_wrong, composer), null, composer, 0) }
                composer.endReplaceGroup()
            }
        }
}
