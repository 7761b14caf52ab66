/*
 * Shows the room details screen from the presenter's state and routes what the user does there.
 * Item clicks push targets onto the room details flow's back stack, and the call buttons go to the
 * flow callback's onJoinCall. Leave room only raises a confirmation held in node state. Confirming
 * runs leaveRoom, which either waits for new owners to be chosen or leaves at once through the
 * session's client and pops the logged-in flow.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import androidx.lifecycle.coroutineScope
import coil3.network.okhttp.internal.AwaitHandler
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import dev.zacsweers.metro.Provider
import io.element.android.appnav.LoggedInFlowNodeJoinedRoomCallback1
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.launch
import org.maplibre.compose.map.MapInputPan1

class RoomDetailsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    val callback: RoomDetailsFlowNodeResolveRoomDetailsCallback1 get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()

    /**
     * Built on first access from the factory at dependencies index 0 and kept for the node's life,
     * so recompositions reuse one presenter.
     */
    private val presenter by lazy { (dependencies[0] as RoomDetailsPresenter.Factory).create() }

    /** Whether the confirmation of leaving shows; back closes it. */
    private val confirmingLeave = mutableStateOf(false)

    /**
     * The flag is read before it is cleared. An open dialog returns true, consuming back, and
     * closes. A closed one returns false.
     */
    override fun handleBackPress(): Boolean = confirmingLeave.value.also { confirmingLeave.value = false }

    /**
     * Leaves the room, once confirmed through the leave renderer: its only owner first chooses new owners (AwaitHandler id 11), then leaves; anyone else leaves
     * through the session's client and the logged-in flow closes the room.
     */
    private fun leaveRoom(state: RoomDetailsState) {
        val flow = callback.outer
        // isLastOwner is true only when the user is an admin and the only admin among the loaded
        // members.
        if (state.isLastOwner) {
            // Stores leaveNow on the flow before owner selection starts, so the flow holds the
            // leave to run afterwards; it replaces any earlier pending action.
            flow.leaveOnceNewOwnersChosen = { leaveNow() }
            AwaitHandler(11, this).invoke(flow.room.baseRoom.roomId)
        } else {
            leaveNow()
        }
    }

    private fun leaveNow() {
        val flow = callback.outer
        // Runs in the lifecycle's coroutine scope, so the leave and the pop are cancelled if the
        // node's lifecycle is destroyed first.
        lifecycle.coroutineScope.launch {
            // The client is found by type among the presenter's dependencies; first() throws
            // NoSuchElementException if none is there.
            presenter.dependencies.filterIsInstance<RustMatrixClient>().first().leaveRoom(flow.room.baseRoom.roomId)
            // Reached through the callback plugin that the room details flow carries, and run only
            // after leaveRoom has returned.
            flow.plugins.filterIsInstance<LoggedInFlowNodeJoinedRoomCallback1>().first().outer.backstack.accept(Pop())
        }
    }

    /**
     * The restart lambda calls View again with the same modifier, so recomposition can rerun just
     * this body.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1913361207, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // A bound reference to the callback's onJoinCall, invoked with the CallIntent that the
            // view passes (VIDEO or AUDIO).
            val onJoinCall = MapInputPan1(1, callback, RoomDetailsFlowNodeResolveRoomDetailsCallback1::class.java, "onJoinCall",
                "onJoinCall(Lio/element/android/libraries/matrix/api/notification/CallIntent;)V", 0, 8)
            // Navigation pushes the chosen NavTarget onto the flow's back stack. Leave room only
            // sets confirmingLeave, so nothing is left until the renderer confirms.
            RoomDetailsViewKt.RoomDetailsView(state, { BundleCompat.push(callback.outer.backstack, it) }, { onJoinCall(it) }, { confirmingLeave.value = true }, modifier, composer)
            composer.startReplaceGroup(-1913361207)
            // Both confirm and dismiss clear the flag first, so the dialog closes before leaveRoom
            // runs.
            if (confirmingLeave.value) {
                (dependencies[3] as InternalLeaveRoomRenderer).Render(state.roomName, { confirmingLeave.value = false; leaveRoom(state) }, { confirmingLeave.value = false }, Modifier, composer)
            }
            composer.endReplaceGroup()
        }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val leaveRoomRenderer: Provider<*>,
    ) : NodeMetroFactory()
}
