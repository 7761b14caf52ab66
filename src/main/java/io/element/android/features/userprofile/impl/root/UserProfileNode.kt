package io.element.android.features.userprofile.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.shared.blockuser.BlockConfirmationDialog
import io.element.android.features.userprofile.shared.blockuser.UnblockConfirmationDialog
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.di.NodeMetroFactory

class UserProfileNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter by lazy { (dependencies[2] as UserProfilePresenter.Factory).create(plugins.filterIsInstance<UserProfileFlowNode.Inputs>().first().userId) }

    /**
     * The profile: the top bar with its back button, the user's id, and Block (Unblock once blocked), which asks to
     * confirm first.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -599431364, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                SpaceViewLambda20(29) { navigateUp() }(composer, 0)
                TextKt.Text_7emL0lc(state.userId.value, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094)
                val blocked = state.isBlocked
                composer.startReplaceGroup(-1846338561)
                if (blocked != null) {
                    IconKt.Button(if (blocked) "Unblock" else "Block", { state.eventSink(UserProfileEvents.ShowConfirmation) }, null, true, null, !blocked, false, null, composer, 0, 0)
                }
                composer.endReplaceGroup()
                val dismiss = { state.eventSink(UserProfileEvents.Dismiss) }
                val confirm = { state.eventSink(UserProfileEvents.Confirm) }
                composer.startReplaceGroup(-1846338560)
                if (state.showConfirmation) {
                    if (blocked == true) UnblockConfirmationDialog(dismiss, confirm, composer, 0) else BlockConfirmationDialog(dismiss, confirm, composer, 0)
                }
                composer.endReplaceGroup()
            }
        }

    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val analyticsService: Provider<*>,
        @JvmField val permalinkBuilder: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
    ) : NodeMetroFactory()
}
