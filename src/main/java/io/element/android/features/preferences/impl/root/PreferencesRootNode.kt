/*
 * Root of the preferences flow: it renders the account preferences from a presenter reached
 * through its first dependency's bindings, and each row pushes a navigation target onto the flow's
 * back stack through the callback found among the plugins. The user profile row carries the chosen
 * user inside its target. A developer settings entry follows the account rows, shown only when the
 * build type read from the bindings is not release.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.caverock.androidsvg.SVG
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.PreferencesFlowNode.NavTarget
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveCallback1
import io.element.android.features.preferences.impl.account.PreferencesAccountPresenter
import io.element.android.features.preferences.impl.account.PreferencesAccountView
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory

class PreferencesRootNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The preferences flow's callback, among the plugins. */
    private val callback: PreferencesFlowNodeResolveCallback1 get() = plugins.filterIsInstance<PreferencesFlowNodeResolveCallback1>().first()

    /** The root's presenter as its node factory builds it: the account presenter and the build meta are among its bindings. */
    private val presenter get() = dependencies[0] as RustMatrixClientFactory

    /**
     * Tenth binding of the factory dependency; the index must match how those bindings are
     * ordered, or the cast throws.
     */
    private val accountPresenter get() = presenter.dependencies[9] as PreferencesAccountPresenter

    /** The developer settings are offered in any build but a release build. */
    private val showDeveloperSettings get() = ((presenter.dependencies[4] as SVG).rootElement as BuildMeta).buildType != BuildType.RELEASE

    /**
     * Every row goes through here, so all targets land on the same outer back stack.
     */
    private fun open(navTarget: PreferencesFlowNode.NavTarget) = BundleCompat.push(callback.outer.backstack, navTarget)

    /** The account preferences, each row opening its screen in the flow, and the developer settings entry where offered. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1343406424, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Account state is read from accountPresenter on every recomposition of this group.
            val state = accountPresenter.present(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // The eight callbacks are positional; swapping two would make a row open the wrong
                // screen.
                PreferencesAccountView(
                    state, { open(NavTarget.SecureBackup) }, { user: MatrixUser -> open(NavTarget.UserProfile(user)) },
                    { open(NavTarget.NotificationSettings) }, { open(NavTarget.LockScreenSettings) }, { open(NavTarget.About) },
                    { open(NavTarget.BugReport) }, { open(NavTarget.Labs) }, { open(NavTarget.Logout) }, Modifier, composer, 0,
                )
                // The replace group around the optional entry keeps composition slots stable
                // whether or not the entry is emitted.
                composer.startReplaceGroup(1343406425)
                if (showDeveloperSettings) {
                    // Clicking the entry pushes DeveloperSettings, like the other rows.
                    TextFieldImplLambda20(10) { open(NavTarget.DeveloperSettings) }.invoke(object : AnimatedVisibilityScope {}, composer, 0)
                }
                composer.endReplaceGroup()
            }
        }
}
