/*
 * Shows the room's notification settings from its presenter, with one top bar and one of two views
 * chosen by whether the loaded settings are the default.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.root.SpaceViewLambda20

/** The room's notification settings: the top bar (back goes up), then the default or the room's own setting. */
class RoomNotificationSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Built once, on first use, from the factory at dependencies index 0.
     */
    private val presenter by lazy { (dependencies[0] as RoomNotificationSettingsPresenter.Factory).create() }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1784536471, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Shared by the top bar and the user-defined view, so both only navigate up.
            val onBack = { navigateUp(); Unit }
            emitNode(composer, "Column", modifier = modifier) {
                SpaceViewLambda20(11, onBack).invoke(composer, 0)
                // The group keeps each branch's slots apart, so switching views doesn't mix their
                // remembered state.
                composer.startReplaceGroup(1784536472)
                // Only settings that have loaded and are marked non-default show the user-defined
                // view. Null settings fall through to the general view.
                if (state.settings?.isDefault == false) {
                    RoomNotificationSettingsViewKt.UserDefinedRoomNotificationSettingsView(state, onBack, Modifier, composer, 0)
                } else {
                    RoomNotificationSettingsViewKt.RoomNotificationSettingsView(state, composer)
                }
                composer.endReplaceGroup()
            }
        }
}
