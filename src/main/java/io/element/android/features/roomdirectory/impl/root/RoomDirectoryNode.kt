/*
 * Draws the room directory: a top bar that goes up on back, a search field, and a lazy list of the
 * rooms found. The state comes from the presenter held as the first dependency. Typing sends
 * Search with the full query, and the load-more item sends LoadMore. Clicking a room wraps its id
 * in a RoomDescription and hands it to onResultClick, which calls into the logged-in flow plugin.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.LoggedInFlowNodeResolve2
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.matrix.api.core.RoomId
import org.jsoup.select.NodeTraversor
import org.maplibre.compose.map.MapInputPan1

class RoomDirectoryNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** A picked room opens through the logged-in flow (MapInputPan1 id 10). */
    private val onResultClick by lazy {
        // Looked up on first use; first() throws if the plugins hold no LoggedInFlowNodeResolve2.
        MapInputPan1(1, plugins.filterIsInstance<LoggedInFlowNodeResolve2>().first(), LoggedInFlowNodeResolve2::class.java, "onResultClick",
            "onResultClick(Lio/element/android/features/roomdirectory/api/RoomDescription;)V", 0, 10)
    }

    /**
     * The room directory: its top bar, the search, the rooms found (a click opens one) and, while more may come, the
     * indicator that loads them as it shows.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1186937426, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // The presenter is typed as ReportRoomPresenter and its result must be a
            // RoomDirectoryState, or the cast fails.
            val state = (dependencies[0] as ReportRoomPresenter).present(composer, 0) as RoomDirectoryState
            // Cached at first composition, so the same lambda, holding that composition's
            // eventSink, is reused on every recomposition.
            val loadMore = composer.cache(false) { { state.eventSink(RoomDirectoryEvent.LoadMore) } }
            emitNode(composer, "Column", modifier = modifier) {
                composer.cache(false) { SpaceViewLambda20(15) { navigateUp() } }.invoke(composer, 0)
                NodeTraversor.TextFieldListItem(JavaTools.stringResource(R.string.action_search, composer), state.query,
                    { it: String -> state.eventSink(RoomDirectoryEvent.Search(it)) }, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
                // Items are keyed by room id, which LazyColumn requires to be unique; the label
                // falls back from name to alias to id.
                val content: LazyListScope.() -> Unit = {
                    state.rooms.forEach { room ->
                        item(room.roomId, null, composableLambdaInstance(1186937427, true) { _: Any?, c: Composer, _: Int ->
                            emitNode(c, "RoomDirectoryItem", room.name ?: room.alias ?: room.roomId, onClick = { onResultClick(RoomDescription(RoomId(room.roomId))) })
                        })
                    }
                    if (state.displayLoadMore) item(content = composableLambdaInstance(1186937428, true, TextFieldImplLambda20(13, loadMore)))
                }
                // LazyColumn composes only visible items, so the load-more item runs loadMore only
                // once it is scrolled into view.
                LazyColumn(Modifier, content, composer, 0)
            }
        }
}
