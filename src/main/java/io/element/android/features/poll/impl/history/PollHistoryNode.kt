/*
 * Shows a room's poll history. The node takes its presenter from its first dependency and presents
 * the state on each composition. It hands that state to PollHistoryView together with an edit
 * handler bound to the poll history flow's callback, which it finds among its plugins.
 */
package io.element.android.features.poll.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.EventId
import org.maplibre.compose.map.MapInputPan1

/** The room's poll history, on its presenter's state; editing a poll goes to its flow (MapInputPan1 id 1). */
class PollHistoryNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1376502613, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // first() throws when no PollHistoryFlowNodeResolveCallback1 is among the plugins, so
            // whatever resolves this node must pass one.
            val callback = plugins.filterIsInstance<PollHistoryFlowNodeResolveCallback1>().first()
            val onEditPoll = MapInputPan1(1, callback, PollHistoryFlowNodeResolveCallback1::class.java, "onEditPoll", "onEditPoll(Lio/element/android/libraries/matrix/api/core/EventId;)V", 0, 1)
            // The view reports poll ids as strings, so each one is wrapped in EventId here before
            // it reaches the edit handler.
            PollHistoryView((dependencies[0] as PollHistoryPresenter).present(composer, 0), { onEditPoll(EventId(it)) }, modifier, composer)
        }
}
