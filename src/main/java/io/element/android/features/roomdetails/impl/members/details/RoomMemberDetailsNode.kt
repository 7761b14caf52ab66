package io.element.android.features.roomdetails.impl.members.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveCallback3
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.features.userprofile.impl.root.UserProfileEvents
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.userprofile.shared.UserProfileViewKt
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.test.DefaultTestPush
import org.maplibre.compose.map.MapInputPan1

/**
 * A room member's details: their profile, through the user profile presenter that the member details presenter factory
 * holds; its Verify starts the member's verification in the room details flow.
 */
class RoomMemberDetailsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The member whose details show, among the plugins. */
    data class Inputs(val roomMemberId: UserId) : Plugin

    private val presenter by lazy {
        val factory = (dependencies[2] as `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`).dependencies.filterIsInstance<DefaultTestPush>().first()
        (factory.pushGatewayNotifyRequest as UserProfilePresenter.Factory).create(plugins.filterIsInstance<Inputs>().first().roomMemberId)
    }

    /** Closes the block or unblock confirmation while it shows, so that back returns to the profile; null while none shows. */
    private var closeDialog: (() -> Unit)? = null

    override fun handleBackPress(): Boolean = closeDialog?.invoke() != null

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1479361290, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            closeDialog = if (state.showConfirmation) { { state.eventSink(UserProfileEvents.Dismiss) } } else null
            val onVerify = MapInputPan1(
                1, plugins.filterIsInstance<RoomDetailsFlowNodeResolveCallback3>().first(), RoomDetailsFlowNodeResolveCallback3::class.java, "startVerifyUserFlow",
                "startVerifyUserFlow(Lio/element/android/libraries/matrix/api/core/UserId;)V", 0, 9,
            )
            UserProfileViewKt.UserProfileView(state, { navigateUp() }, onVerify, modifier, composer)
        }
}
