/*
 * Hosts the room address editor. A lazily built presenter supplies the state, and both a
 * successful save and the back button navigate up.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EditRoomAddressNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter by lazy { (dependencies[0] as EditRoomAddressPresenter.Factory).create() }

    /** The room address editor; once the address is saved, it goes back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1301915620, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // The copy replaces the default empty onSaved. The view passes state.onSaved to save,
            // and the presenter calls it only when the alias update succeeds, so a failed save
            // stays on screen.
            RoomAliasKt.EditRoomAddressView(state.copy(onSaved = { navigateUp() }), { navigateUp() }, modifier, composer, 0)
        }
}
