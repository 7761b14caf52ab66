/*
 * Draws the start chat screen from a RootPresenter taken as the node's first dependency, and
 * routes its actions. Typing sends UpdateQuery events to the presenter. A non-blank query swaps
 * the action list for the search results, where picking a user sends StartDM. The presenter's
 * startDmAction result then drives two things. An effect opens the new room and asks the presenter
 * to clear the result. Success or failure content is drawn under the list. Navigation to the other
 * screens goes through the StartChatNavigator among the plugins.
 */
package io.element.android.features.startchat.impl.root

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import coil3.network.okhttp.internal.AwaitHandler
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.components.async.AsyncIndicator
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import org.jsoup.select.NodeTraversor
import org.maplibre.compose.map.MaplibreMapLambda9

class StartChatNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Where the screen navigates to, among the plugins. */
    val navigator: StartChatNavigator get() = plugins.filterIsInstance<StartChatNavigator>().first()

    /**
     * The start chat screen: the top bar that closes it, the search for someone; with a search, the users found (a click
     * starts a direct chat with one, which opens through AwaitHandler id 14 once started), else the actions that join a
     * room by address, create a room and open the room directory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1510360577, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // present runs on each recomposition, so the screen reads the presenter's current
            // values. The cast throws if the first dependency is of another type.
            val state = (dependencies[0] as RootPresenter).present(composer, 0)
            val openDm: suspend CoroutineScope.() -> Unit = {
                state.startDmAction?.onSuccess {
                    AwaitHandler(14, this@StartChatNode).invoke(it)
                    state.eventSink(StartChatEvent.ClearStartDMState)
                }
            }
            // The effect restarts whenever startDmAction changes. Null or a failure does nothing.
            // A success opens the room, then sends ClearStartDMState, which asks the presenter to
            // drop the result.
            LaunchedEffect(state.startDmAction, openDm as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                StartChatViewKt.CreateRoomRootViewTopBar({ navigateUp() }, composer, 0)
                val searchHint = JavaTools.stringResource(R.string.common_search_for_someone, composer)
                NodeTraversor.TextFieldListItem(searchHint, state.query, { it: String -> state.eventSink(StartChatEvent.UpdateQuery(it)) }, Modifier, 1, 1,
                    KeyboardOptions(), KeyboardActions(), composer, 0)
                // isNotBlank means a query of only spaces, such as "   ", still shows the three
                // actions rather than an empty result list.
                val content: LazyListScope.() -> Unit = if (state.query.isNotBlank()) {
                    MaplibreMapLambda9(state.results.toImmutableList(), state.query, searchHint, AvatarData(state.query, null),
                        { user: Any? -> state.eventSink(StartChatEvent.StartDM(user as UserId)) }, 9) as LazyListScope.() -> Unit
                } else {
                    {
                        // Each action row gets its own fixed composable lambda key, so the three
                        // rows keep separate identities across recompositions.
                        item(content = composableLambdaInstance(1510360578, true, TextFieldImplLambda20(17, navigator.joinRoomByAddress)))
                        item(content = composableLambdaInstance(1510360579, true, TextFieldImplLambda20(18, navigator.createRoom)))
                        item(content = composableLambdaInstance(1510360580, true, TextFieldImplLambda20(19, navigator.openRoomDirectory)))
                    }
                }
                LazyColumn(Modifier, content, composer, 0)
                // The outcome content sits in its own replace group, so switching between nothing,
                // success and failure keeps its slots apart from the list above.
                composer.startReplaceGroup(1510360581)
                state.startDmAction?.onSuccess { SpaceViewLambda25(28).invoke(composer, 0) }
                state.startDmAction?.onFailure { AsyncIndicator.INSTANCE.Failure(JavaTools.stringResource(R.string.common_something_went_wrong, composer), null, composer, 0) }
                composer.endReplaceGroup()
            }
        }
}
