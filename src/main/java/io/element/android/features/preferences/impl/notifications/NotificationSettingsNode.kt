/*
 * Navigation node for the notification settings screen: it takes the state from the presenter
 * given as its first dependency and wires the view's actions to the preferences flow's callback
 * found among its plugins. Editing a default goes through the callback's
 * navigateToEditDefaultNotificationSetting with a boolean, while troubleshooting and push history
 * push their targets onto the flow's outer back stack.
 */
package io.element.android.features.preferences.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNode.NavTarget
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveNotificationSettingsCallback1
import org.maplibre.compose.map.MapInputPan1

class NotificationSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The preferences flow's callback, among the plugins. */
    private val callback get() = plugins.filterIsInstance<PreferencesFlowNodeResolveNotificationSettingsCallback1>().first()

    /**
     * The presenter must be the first dependency; any other type throws ClassCastException when
     * View first reads it.
     */
    private val presenter get() = dependencies[0] as NotificationSettingsPresenter

    /** The settings; editing a default mode, troubleshooting and the push history open in the preferences flow. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1119487521, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Wraps the callback's navigateToEditDefaultNotificationSetting(Z)V as a one-argument
            // function; the view passes false for group chats and true for direct chats.
            val onEditDefault = MapInputPan1(
                1, callback, PreferencesFlowNodeResolveNotificationSettingsCallback1::class.java, "navigateToEditDefaultNotificationSetting",
                "navigateToEditDefaultNotificationSetting(Z)V", 0, 2,
            )
            NotificationSettingsViewKt.NotificationSettingsView(
                state, onEditDefault, { BundleCompat.push(callback.outer.backstack, NavTarget.TroubleshootNotifications) },
                { BundleCompat.push(callback.outer.backstack, NavTarget.PushHistory) }, modifier, composer, 0,
            )
        }
}
