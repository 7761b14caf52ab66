/*
 * Hosts the room details screens on one back stack. It starts on the Inputs plugin's target or,
 * without one, on the details screen. resolve maps each target to a child node, handing some a
 * callback bound to this flow and others plain inputs. The room, the call entry point and the
 * analytics service are looked up by type among the dependencies on each read.
 * leaveOnceNewOwnersChosen is shared state: the details screen sets it, and the new owners screen
 * calls it after saving.
 */
package io.element.android.features.roomdetails.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.services.analytics.api.AnalyticsService
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

/**
 * The room details flow: the details screen, and the screens it opens over itself (the members, the notification
 * settings, the editor, the invite, the media gallery, roles and permissions, the report, the poll history), each built
 * through the node factories of the room's graph.
 */
class RoomDetailsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<RoomDetailsFlowNode.NavTarget>(
        BackStack(plugins.filterIsInstance<Inputs>().firstOrNull()?.initialElement ?: NavTarget.RoomDetails, buildContext.savedStateMap), buildContext, plugins,
    ) {
    /** The screen the flow starts on, among the plugins (the details where none is given). */
    data class Inputs(val initialElement: NavTarget) : Plugin

    /** The room, among the dependencies. */
    val room: JoinedRustRoom get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** Where calls start, among the dependencies. */
    val elementCallEntryPoint: DefaultElementCallEntryPoint get() = dependencies.filterIsInstance<DefaultElementCallEntryPoint>().first()

    /** The analytics service, among the dependencies. */
    val analyticsService: AnalyticsService get() = dependencies.filterIsInstance<AnalyticsService>().first()

    /**
     * The constructor always passes a BackStack as the nav model, so this cast holds.
     */
    val backstack: BackStack get() = navModel as BackStack

    /** Leaves the room once its only owner has chosen new owners; the details screen sets it. */
    var leaveOnceNewOwnersChosen: () -> Unit = {}

    /**
     * Each call builds a new child node, and targets with arguments pass them to that child as its
     * inputs.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        // A new callback bound to this flow is made on each resolve; the details, member list and
        // invite screens take this same callback type.
        val callback = listOf(RoomDetailsFlowNodeResolveRoomDetailsCallback1(this))
        // The when is an exhaustive expression over the sealed NavTarget, so every new target
        // needs a branch here.
        return when (navTarget) {
            NavTarget.RoomDetails -> createNode<RoomDetailsNode>(buildContext, callback)
            // The OnSaved lambda reads leaveOnceNewOwnersChosen when it runs, not now, so a value
            // set after this node is built still applies; the default does nothing.
            NavTarget.SelectNewOwnersWhenLeaving -> createNode<ChangeRoomMemberRolesRootNode>(buildContext, listOf(ChangeRolesNode.OnSaved { leaveOnceNewOwnersChosen() }))
            is NavTarget.RoomMemberDetails ->
                createNode<RoomMemberDetailsNode>(buildContext, listOf(RoomDetailsFlowNodeResolveCallback3(this), RoomMemberDetailsNode.Inputs(navTarget.roomMemberId)))
            is NavTarget.VerifyUser -> createNode<OutgoingVerificationNode>(buildContext, listOf(OutgoingVerificationNode.Inputs(VerificationRequest.Outgoing.User(navTarget.userId))))
            NavTarget.RoomMemberList -> createNode<RoomMemberListNode>(buildContext, callback)
            // These screens get no plugins, only the build context.
            NavTarget.RoomNotificationSettings -> createNode<RoomNotificationSettingsNode>(buildContext)
            NavTarget.RoomDetailsEdit -> createNode<RoomDetailsEditNode>(buildContext)
            NavTarget.InviteMembers -> createNode<RoomInviteMembersNode>(buildContext, callback)
            NavTarget.MediaGallery -> createNode<MediaGalleryFlowNode>(buildContext)
            NavTarget.RolesAndPermissions -> createNode<RolesAndPermissionsFlowNode>(buildContext)
            // The report screen takes the room's id as its input, read when this target resolves.
            NavTarget.ReportRoom -> createNode<ReportRoomNode>(buildContext, listOf(ReportRoomNode.Inputs(room.baseRoom.roomId)))
            NavTarget.PollHistory -> createNode<PollHistoryFlowNode>(buildContext)
        }
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        /**
         * The start target when no Inputs plugin names one.
         */
        data object RoomDetails : NavTarget
        data object SelectNewOwnersWhenLeaving : NavTarget
        /**
         * Carries the member whose details open; the member details node gets it alongside its own
         * callback.
         */
        data class RoomMemberDetails(val roomMemberId: UserId) : NavTarget
        /**
         * Carries the user to verify, wrapped as an outgoing user verification request.
         */
        data class VerifyUser(val userId: UserId) : NavTarget
        data object RoomMemberList : NavTarget
        data object RoomNotificationSettings : NavTarget
        data object RoomDetailsEdit : NavTarget
        data object InviteMembers : NavTarget
        data object MediaGallery : NavTarget
        data object RolesAndPermissions : NavTarget
        data object ReportRoom : NavTarget
        data object PollHistory : NavTarget
    }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val room: Provider<*>,
        @JvmField val elementCallEntryPoint: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messagesEntryPoint: Provider<*>,
        @JvmField val knockRequestsListEntryPoint: Provider<*>,
        @JvmField val mediaViewerEntryPoint: Provider<*>,
        @JvmField val outgoingVerificationEntryPoint: Provider<*>,
        @JvmField val reportRoomEntryPoint: Provider<*>,
        @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
        @JvmField val rolesAndPermissionsEntryPoint: Provider<*>,
        @JvmField val securityAndPrivacyEntryPoint: Provider<*>,
        @JvmField val roomDetailsEditEntryPoint: Provider<*>,
    ) : NodeMetroFactory()
}
