package io.element.android.features.preferences.impl.notifications.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveCallback5
import org.maplibre.compose.map.MapInputPan1

/** Edits the default notification mode of group chats or of direct chats, as its [Inputs] say; back goes up, a room listed opens. */
class EditDefaultNotificationSettingNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Whether the node edits the direct chats' default. */
    data class Inputs(val isOneToOne: Boolean) : Plugin

    private val presenter by lazy {
        (dependencies[0] as EditDefaultNotificationSettingPresenter.Factory.Impl).create(plugins.filterIsInstance<Inputs>().first().isOneToOne)
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1543024192, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val onRoomClick = MapInputPan1(
                1, plugins.filterIsInstance<PreferencesFlowNodeResolveCallback5>().first(), PreferencesFlowNodeResolveCallback5::class.java, "navigateToRoom",
                "navigateToRoom(Lio/element/android/libraries/matrix/api/core/RoomId;)V", 0, 3,
            )
            EditDefaultNotificationSettingView(presenter.present(composer, 0), { navigateUp(); Unit }, onRoomClick, modifier, composer, 0)
        }
}
