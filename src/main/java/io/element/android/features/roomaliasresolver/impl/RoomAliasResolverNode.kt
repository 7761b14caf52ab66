/*
 * Resolves a room alias and shows the progress. The presenter comes from the first dependency's
 * create, given the alias from the Inputs plugin. View composes a column with the top bar, the
 * alias (disabled while it resolves) and an error text on failure. On success, a launched effect
 * hands the resolved alias to the room flow's callback.
 */
package io.element.android.features.roomaliasresolver.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.room.RoomFlowNodeResolveCallback1
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.map.MapInputPan1

/**
 * Needs an Inputs plugin and a resolve callback plugin; both lookups use first, so either one
 * missing throws once it is used.
 */
class RoomAliasResolverNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The alias to resolve, among the plugins. */
    data class Inputs(val roomAlias: String) : Plugin

    private val presenter by lazy { (dependencies[0] as DefaultKnockRoom).create(plugins.filterIsInstance<Inputs>().first().roomAlias) }

    /** The room flow takes the resolved alias (MapInputPan1 id 6) and follows its room. */
    private val onResolved by lazy {
        val callback = plugins.filterIsInstance<RoomFlowNodeResolveCallback1>().first()
        MapInputPan1(1, callback, RoomFlowNodeResolveCallback1::class.java, "onAliasResolved", "onAliasResolved(Lio/element/android/libraries/matrix/api/room/alias/ResolvedRoomAlias;)V", 0, 6)
    }

    /** The top bar with its back button, the alias while it resolves, and why it failed when it did. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1349405338, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0) as RoomAliasResolverState
            // Only a successful outcome goes on to the room flow; a failure or a pending null does
            // nothing.
            val handOn: suspend CoroutineScope.() -> Unit = { state.resolveState?.onSuccess { onResolved(it) } }
            // Keyed on the outcome, so the hand-off runs once per new result rather than on every
            // recomposition.
            LaunchedEffect(state.resolveState, handOn as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // The top bar lambda is cached, so recompositions reuse one instance; its back
                // action navigates up.
                composer.cache(false) { SpaceViewLambda20(4) { navigateUp() } }.invoke(composer, 0)
                RoomAliasResolverViewKt.RoomAliasResolverContent_LFvVkh8(0, composer, Modifier, state.roomAlias, state.resolveState == null)
                composer.startReplaceGroup(-1349405339)
                state.resolveState?.exceptionOrNull()?.let {
                    // An unknown alias gets its own message; any other failure shows the generic
                    // one.
                    val message = if (it is RoomAliasResolverFailures.UnknownAlias) R.string.screen_room_alias_resolver_unknown_alias else R.string.common_something_went_wrong
                    Text_7emL0lc(JavaTools.stringResource(message, composer), null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                }
                composer.endReplaceGroup()
            }
        }
}
