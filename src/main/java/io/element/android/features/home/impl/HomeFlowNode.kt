/*
 * Hosts the home screen as a navigation node. On each composition it reads state from the home
 * presenter and draws the Chats or Spaces tab. It hands every navigation request to the first
 * Callback plugin. The node keeps one piece of state of its own: a hook that is set only while the
 * Chats tab shows an invite's decline menu. Back presses use that hook to close the menu before
 * anything else.
 */
package io.element.android.features.home.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.components.BannerPaddingKt
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.roomlist.`RoomListEvent$DeclineInvite`
import io.element.android.features.home.impl.roomlist.`RoomListEvent$HideDeclineInviteMenu`
import io.element.android.features.home.impl.roomlist.RoomListContextMenuKt
import io.element.android.libraries.designsystem.theme.components.IconKt
import kotlin.coroutines.EmptyCoroutineContext
import org.maplibre.compose.map.MaplibreMapLambda9

class HomeFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the home asks of the flow above it. */
    interface Callback : Plugin {
        fun navigateToRoom(roomId: String, serverNames: List<*>)

        fun navigateToPreferences()

        fun navigateToStartChat()

        fun navigateToCreateSpace()

        fun navigateToDeclineAndBlock(roomSummary: RoomListRoomSummary)
    }

    /**
     * Looked up again on each access as the first Callback among the plugins; with none present,
     * first() throws NoSuchElementException.
     */
    private val callback: Callback get() = plugins.filterIsInstance<Callback>().first()

    private val presenter get() = dependencies[1] as HomePresenter

    /**
     * Rows and spaces give only a room id, so the room is opened with an empty list of server
     * names.
     */
    private fun openRoom(roomId: String) = callback.navigateToRoom(roomId, emptyList<String>())

    /** Hides the decline menu while the Chats tab shows it; back goes there first. */
    private var hideDeclineInviteMenu: (() -> Unit)? = null

    /**
     * invoke() returns Unit, which is not null, so back is consumed only while the hook is set.
     * With no menu, or on the Spaces tab, this returns false and the back press goes on to the
     * parent.
     */
    override fun handleBackPress(): Boolean = hideDeclineInviteMenu?.invoke() != null

    /**
     * The home: the settings button, the tabs, and the selected tab's list: "Start chat" and the room rows (with an
     * invite's decline menu above them while it is shown, which can also block the inviter), or "Create space" and the
     * spaces. A row or a space opens its room.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1876420563, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Presenting inside this restartable group means a change in the presenter's state
            // recomposes only this View.
            val state = presenter.present(composer, 0)
            // cache(false) keeps each value in its composition slot, so the two list states, the
            // scope and the scroll behaviour survive recompositions; the slots are positional, so
            // these calls must stay in this order.
            val chatsListState = composer.cache(false) { LazyListState() }
            val spacesListState = composer.cache(false) { LazyListState() }
            val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
            val scrollBehavior = composer.cache(false) { EnterAlwaysScrollBehavior() }
            // Built once per composition over the state, both list states, the scope and the
            // scroll behaviour, and called with the tapped tab.
            val onTabClick = MaplibreMapLambda9(state, chatsListState, spacesListState, scope, scrollBehavior, 7)
            emitNode(composer, "Column", modifier = modifier) {
                IconKt.TextButton(JavaTools.stringResource(R.string.common_settings, composer), callback::navigateToPreferences, null, true, null, false, false, composer, 0, 0)
                HomeNavigationBarItem.entries.forEach { item ->
                    emitNode(composer, "Tab", item.name, checked = item == state.currentHomeNavigationBarItem, onClick = { onTabClick(item) })
                }
                val roomList = state.roomListState
                // Reassigned on every composition: it becomes non-null only when the presenter has
                // a menu and Chats is selected. Switching to Spaces clears it even though the
                // presenter still holds the menu, so back then leaves the screen.
                hideDeclineInviteMenu = roomList.declineInviteMenu?.takeIf { state.currentHomeNavigationBarItem == HomeNavigationBarItem.Chats }?.let { { roomList.eventSink(`RoomListEvent$HideDeclineInviteMenu`) } }
                // Keyed by the tab's ordinal (Chats 0, Spaces 1), so switching tabs replaces the
                // whole group instead of reusing the other tab's slots; it is closed after the
                // if/else.
                composer.startReplaceGroup(state.currentHomeNavigationBarItem.ordinal)
                if (state.currentHomeNavigationBarItem == HomeNavigationBarItem.Chats) {
                    // A group of its own around the optional menu, so showing or hiding it does
                    // not shift the slots of the rows below.
                    composer.startReplaceGroup(-1270932148)
                    // Decline and block is offered only when the invite has a known sender, since
                    // blocking needs someone to block.
                    roomList.declineInviteMenu?.let { menu ->
                        RoomListContextMenuKt.RoomListDeclineInviteMenu(menu, menu.roomSummary.inviteSender != null, { roomList.eventSink(`RoomListEvent$DeclineInvite`(it.roomSummary)) }, { callback.navigateToDeclineAndBlock(it.roomSummary) }, composer, 0)
                    }
                    composer.endReplaceGroup()
                    TextFieldImplLambda20(3, callback::navigateToStartChat).invoke(ColumnScopeInstance.INSTANCE, composer, 0)
                    // Each row sits in a movable group keyed by room id, so its composition state
                    // follows the room when the list reorders.
                    roomList.rooms.forEachIndexed { index, room ->
                        composer.startMovableGroup(-1270932149, room.id)
                        // isLastIndex is true only for the final row; with three rooms that is
                        // index 2.
                        BannerPaddingKt.RoomSummaryRow(room, false, false, { it: RoomListRoomSummary -> openRoom(it.id) }, Modifier, index == roomList.rooms.lastIndex, roomList.eventSink, composer, 0, 0)
                        composer.endMovableGroup()
                    }
                } else {
                    TextFieldImplLambda20(4, callback::navigateToCreateSpace).invoke(ColumnScopeInstance.INSTANCE, composer, 0)
                    state.spaces.forEach { space ->
                        composer.startMovableGroup(-1270932150, space.roomId)
                        // A space with no name is labelled by its room id.
                        emitNode(composer, "SpaceRow", space.name ?: space.roomId, onClick = { openRoom(space.roomId) })
                        composer.endMovableGroup()
                    }
                }
                composer.endReplaceGroup()
            }
        }
}
