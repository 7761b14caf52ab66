/*
 * Shows the invite-people step of room creation. The chosen users are kept in the flow's shared
 * Invites plugin, not in the presenter. The invite presenter supplies the search query and its
 * results. Clicking a result appends its user id to the shared list, and clicking a chosen user
 * removes it. The room settings screen reads the same list, so both screens show one selection.
 * The presenter is built on first use, so the first dependency must be the invite presenter's
 * factory.
 */
package io.element.android.features.createroom.impl.addpeople

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.InvitePeopleEvent
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.ui.components.UserRowKt
import kotlinx.collections.immutable.toImmutableList
import org.jsoup.select.NodeTraversor
import org.maplibre.compose.map.MaplibreMapLambda9

class AddPeopleNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Built once, on first access, from the first dependency with a null argument; a wrong
     * dependency type fails there rather than at construction.
     */
    private val presenter by lazy { (dependencies[0] as DefaultInvitePeoplePresenter.Factory.Impl).create(null) }

    /**
     * Looked up on every access; it throws NoSuchElementException when the node was built without
     * an Invites plugin.
     */
    private val invites: CreateRoomFlowNode.Invites get() = plugins.filterIsInstance<CreateRoomFlowNode.Invites>().first()

    /**
     * The people to invite: the top bar that goes back to the room's settings, the search, the people chosen (a click
     * drops one) and the users found (a click chooses one).
     */
    @Suppress("UNCHECKED_CAST")
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1604338210, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // A snapshot read once per composition. Both click handlers build a whole new list
            // from it, so [a, b] with b dropped becomes [a] and replaces the stored list.
            val selected = invites.users.value
            emitNode(composer, "Column", modifier = modifier) {
                TextKt.TopAppBar(JavaTools.stringResource(R.string.action_invite, composer), null, SpaceViewLambda20(2) { navigateUp() }, null, null, null, composer, 0, 0)
                val searchHint = JavaTools.stringResource(R.string.common_search_for_someone, composer)
                NodeTraversor.TextFieldListItem(searchHint, state.searchQuery, { it: String -> state.eventSink(InvitePeopleEvent.UpdateSearchQuery(it)) }, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
                UserRowKt.SelectedUsersRowList(selected.toImmutableList(), { user: Any? -> invites.users.value = selected.filter { it != user } }, Modifier, true,
                    { _: Any? -> true }, PaddingValues(Dp(16f), Dp(0f)), composer, 0, 0)
                // Adds a user only when absent, so clicking the same result twice keeps one entry;
                // the cast expects each row to hand back a UserId.
                val choose = { user: Any? -> if (user !in selected) invites.users.value = selected + (user as UserId) }
                // Results marked unknown are dropped and only ids are kept, so the rows and the
                // selection compare by UserId.
                val found = state.searchResults.filterNot { it.isUnknown }.map { it.matrixUser.userId }
                LazyColumn(Modifier, MaplibreMapLambda9(found.toImmutableList(), state.searchQuery, searchHint, AvatarData(state.searchQuery, null), choose, 9) as LazyListScope.() -> Unit, composer, 0)
            }
        }
}
