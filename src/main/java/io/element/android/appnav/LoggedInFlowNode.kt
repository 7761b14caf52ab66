package io.element.android.appnav

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import androidx.lifecycle.coroutineScope
import dev.zacsweers.metro.Provider
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.share.api.ShareIntentData
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.permalink.PermalinkData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The flow of a signed-in session: the first run while its FTUE service says a step is left, then the home, with rooms,
 * the preferences, the screens that start chats, an incoming share and what a link opens pushed over it.
 */
class LoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LoggedInFlowNode.NavTarget>(
        BackStack(if (dependencies.filterIsInstance<DefaultFtueService>().any { !it.isFtueComplete() }) NavTarget.Ftue else NavTarget.Home, buildContext.savedStateMap),
        buildContext, plugins,
    ),
    HomeFlowNode.Callback,
    FtueFlowNode.Callback {
    /** What the flow asks of the node above it. */
    interface Callback : Plugin {
        fun navigateToRoom(roomId: String, serverNames: List<*>)
    }

    /** The callback, among the plugins. */
    val callback: Callback get() = plugins.filterIsInstance<Callback>().first()

    val backstack: BackStack get() = navModel as BackStack

    /** Pushes the room [roomId], known to [serverNames]; a Start chat it was opened from is gone, so back from the room shows what was under it. */
    override fun navigateToRoom(roomId: String, serverNames: List<*>) {
        if (backstack.elements.lastOrNull { it.targetState == `BackStack$State`.ACTIVE }?.key?.navTarget == NavTarget.StartChat) backstack.accept(Pop())
        BundleCompat.push(backstack, NavTarget.Room(RoomId(roomId), serverNames.filterIsInstance<String>()))
    }

    override fun navigateToPreferences() = BundleCompat.push(backstack, NavTarget.Preferences)

    override fun navigateToStartChat() = BundleCompat.push(backstack, NavTarget.StartChat)

    override fun navigateToCreateSpace() = BundleCompat.push(backstack, NavTarget.CreateSpace)

    override fun navigateToDeclineAndBlock(roomSummary: RoomListRoomSummary) =
        BundleCompat.push(backstack, NavTarget.DeclineAndBlock(RoomId(roomSummary.id), roomSummary.name ?: roomSummary.id, roomSummary.inviteSender!!.userId))

    fun navigateToRoomDirectory() = BundleCompat.push(backstack, NavTarget.RoomDirectory)

    /** Pushes the room that [alias] names, once resolved. */
    fun navigateToRoomAlias(alias: String) = BundleCompat.push(backstack, NavTarget.RoomAlias(alias))

    /** A screen (a share, what a link opens) that waits for the first run to end. */
    private var pendingTarget: NavTarget? = null

    /** Pushes [navTarget] over the home, or once the first run has ended. */
    private fun pushAfterFtue(navTarget: NavTarget) {
        if (NavTarget.Ftue in backstack.elements.map { it.key.navTarget }) pendingTarget = navTarget
        else BundleCompat.push(backstack, navTarget)
    }

    /** Offers [shareIntentData] to the rooms. */
    fun attachIncomingShare(shareIntentData: ShareIntentData) = pushAfterFtue(NavTarget.IncomingShare(shareIntentData))

    /** Opens what [permalink] names: a room by its id, or by its alias as Join room by address does, or a user's profile. */
    fun attachPermalink(permalink: PermalinkData) = pushAfterFtue(
        when {
            permalink is PermalinkData.UserLink -> NavTarget.UserProfile(permalink.userId)
            (permalink as PermalinkData.RoomLink).roomIdOrAlias.startsWith("#") -> NavTarget.RoomAlias(permalink.roomIdOrAlias)
            else -> NavTarget.Room(RoomId(permalink.roomIdOrAlias), permalink.viaParameters)
        },
    )

    /** The first run has ended: the home replaces it, with the screen that waited. */
    override fun onFtueFlowFinished() {
        backstack.state.value = listOf(NavElement(NavKey(NavTarget.Home), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
        pendingTarget?.let { pendingTarget = null; BundleCompat.push(backstack, it) }
    }

    /** The session's own node, shown with the flow's screens (through the session graph's node factory). */
    private val loggedInNode by lazy { createNode<LoggedInNode>(BuildContext()).also { it.parent = this } }

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        loggedInNode.View(modifier, composer, 0)
        super.View(modifier, composer, changed)
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Home -> createNode<HomeFlowNode>(buildContext, listOf(this))
        is NavTarget.Room -> createNode<RoomFlowNode>(buildContext, listOf(LoggedInFlowNodeJoinedRoomCallback1(this))).apply { subscribeToRoomInfoFlow(navTarget.roomId, navTarget.serverNames) }
        NavTarget.Preferences -> createNode<PreferencesFlowNode>(buildContext, listOf(LoggedInFlowNodeResolveCallback4(this)))
        NavTarget.StartChat -> createNode<StartChatFlowNode>(buildContext, listOf(LoggedInFlowNodeResolve3(this)))
        NavTarget.CreateSpace -> createNode<CreateRoomFlowNode>(buildContext, listOf(LoggedInFlowNodeResolve3(this), CreateRoomFlowNode.Inputs(null, isSpace = true)))
        NavTarget.RoomDirectory -> createNode<RoomDirectoryNode>(buildContext, listOf(LoggedInFlowNodeResolve2(this)))
        is NavTarget.DeclineAndBlock -> createNode<DeclineAndBlockNode>(buildContext, listOf(DeclineAndBlockNode.Inputs(navTarget.roomId, navTarget.roomName, navTarget.inviter)))
        // Once the alias names a room, the room opens: a Start chat under it is gone, as for a room opened there.
        is NavTarget.RoomAlias -> createNode<RoomFlowNode>(buildContext, listOf(LoggedInFlowNodeJoinedRoomCallback1(this))).apply {
            subscribeToRoomAlias(navTarget.alias)
            subscribedRoom.filterNotNull().onEach { this@LoggedInFlowNode.backstack.let { stack -> stack.state.value = stack.elements.filter { it.key.navTarget != NavTarget.StartChat } } }.launchIn(lifecycle.coroutineScope)
        }
        NavTarget.Ftue -> createNode<FtueFlowNode>(buildContext, listOf(this))
        is NavTarget.IncomingShare -> createNode<ShareNode>(buildContext, listOf(ShareNode.Inputs(navTarget.shareIntentData), LoggedInFlowNodeResolve3(this)))
        is NavTarget.UserProfile -> createNode<UserProfileFlowNode>(buildContext, listOf(UserProfileFlowNode.Inputs(navTarget.userId)))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Home : NavTarget

        data class Room(val roomId: RoomId, val serverNames: List<String>) : NavTarget

        data object Preferences : NavTarget

        data object StartChat : NavTarget

        data object CreateSpace : NavTarget

        data object RoomDirectory : NavTarget

        data class DeclineAndBlock(val roomId: RoomId, val roomName: String, val inviter: UserId) : NavTarget

        data class RoomAlias(val alias: String) : NavTarget

        data object Ftue : NavTarget

        data class IncomingShare(val shareIntentData: ShareIntentData) : NavTarget

        data class UserProfile(val userId: UserId) : NavTarget
    }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val preferencesEntryPoint: Provider<*>,
        @JvmField val appNavigationStateService: Provider<*>,
        @JvmField val secureBackupEntryPoint: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val ftueService: Provider<*>,
        @JvmField val matrixClient: Provider<*>,
        @JvmField val sendingQueue: Provider<*>,
        @JvmField val mediaPreviewConfigMigration: Provider<*>,
        @JvmField val sessionEnterpriseService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val notificationConversationService: Provider<*>,
        @JvmField val syncService: Provider<*>,
        @JvmField val enterpriseService: Provider<*>,
        @JvmField val appPreferencesStore: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val buildMeta: Provider<*>,
        @JvmField val snackbarDispatcher: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val createRoomEntryPoint: Provider<*>,
        @JvmField val activeLiveLocationShareManager: Provider<*>,
        @JvmField val customMapTilerConfigProvider: Provider<*>,
    ) : NodeMetroFactory()
}
