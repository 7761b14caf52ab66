/*
 * Shows the profile editor from a presenter built once by the factory in its first dependency, and
 * leaves the screen when the presenter reports the name saved.
 */
package io.element.android.features.preferences.impl.user.editprofile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import kotlinx.coroutines.CoroutineScope

/** Edits the account's display name; back, or a save once done, goes up. */
class EditUserProfileNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Lazy, so one presenter is created on the first View and reused afterwards.
     */
    private val presenter by lazy { (dependencies[0] as EditUserProfilePresenter.Factory.Impl).create() }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1431357523, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            val leaveOnceSaved: suspend CoroutineScope.() -> Unit = { if (state.saved) navigateUp() }
            // Keyed on saved, the effect restarts when it becomes true and then navigates up; a
            // failed save leaves saved false and the user on the screen.
            LaunchedEffect(state.saved, leaveOnceSaved as Function2<*, *, *>, composer, 0)
            EditUserProfileView(state, { navigateUp(); Unit }, modifier, composer, 0)
        }
}
