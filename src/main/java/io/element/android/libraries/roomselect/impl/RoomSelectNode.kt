/*
 * Shows the joined rooms, spaces aside, as a column of buttons, and hands a clicked room to the
 * share callback among the node's plugins. The presenter is made lazily on the first view, from
 * the Metro factory in the first dependency. Its room list is read again on each composition.
 */
package io.element.android.libraries.roomselect.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.share.impl.ShareNodeResolveCallback1
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.matrix.api.core.RoomId
import org.maplibre.compose.map.MapInputPan1

class RoomSelectNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Built once, on first use, from the room select presenter's factory that the signed-out
     * node's Metro factory holds.
     */
    private val presenter by lazy { ((dependencies[0] as SignedOutNode.MetroFactory).presenterFactory() as RoomSelectPresenter.Factory.Impl).create() }

    /** A button for each room; a click hands the picked room to the share or forward node's callback. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1176326640, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // The node must be given a ShareNodeResolveCallback1 plugin, since first() throws when
            // none is among its plugins.
            val callback = plugins.filterIsInstance<ShareNodeResolveCallback1>().first()
            val onRoomSelected = MapInputPan1(1, callback, ShareNodeResolveCallback1::class.java, "onRoomSelected", "onRoomSelected(Ljava/util/List;)V", 0, 19)
            emitNode(composer, "Column", modifier = modifier) {
                // Each button is labelled with the room's display name, or its id when it has
                // none, and a click sends a one-room list.
                presenter.present(composer, 0).forEach { room ->
                    IconKt.Button(room.displayName ?: room.id, { onRoomSelected(listOf(RoomId(room.id))) }, null, true, null, false, false, null, composer, 0, 0)
                }
            }
        }
}
