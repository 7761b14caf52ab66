package io.element.android.features.roomdetails.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class RoomDetailsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room, among the dependencies. */
    val room: JoinedRustRoom get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** Where calls start, among the dependencies. */
    val elementCallEntryPoint: DefaultElementCallEntryPoint get() = dependencies.filterIsInstance<DefaultElementCallEntryPoint>().first()

    /** The analytics service, among the dependencies. */
    val analyticsService: AnalyticsService get() = dependencies.filterIsInstance<AnalyticsService>().first()

    val backstack: BackStack = BackStack(NavTarget.RoomDetails, buildContext.savedStateMap)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object RoomDetails : NavTarget
        data object SelectNewOwnersWhenLeaving : NavTarget
        data class RoomMemberDetails(val roomMemberId: UserId) : NavTarget
        data class VerifyUser(val userId: UserId) : NavTarget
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
