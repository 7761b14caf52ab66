package io.element.android.features.share.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.composable.Children
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.features.share.api.ShareIntentData
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.x.`MainNode$View$$inlined$Children$1`
import io.element.android.x.`MainNode$View$$inlined$Children$5`
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.maplibre.compose.map.MapInputPan1

/**
 * The share of what an intent hands in: the room picker, whose pick the presenter shares to; once shared, the share leaves
 * and the flow above is done with the rooms.
 */
class ShareNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<ShareNode.NavTarget>(BackStack(NavTarget.RoomSelect, buildContext.savedStateMap), buildContext, plugins) {
    /** What the share shares, among the plugins. */
    data class Inputs(val shareIntentData: ShareIntentData) : Plugin

    /** The presenter of the share, made by the presenter factory for the inputs' data. */
    val presenter: SharePresenter by lazy {
        (dependencies[0] as SharePresenter.Factory.Impl).create(plugins.filterIsInstance<Inputs>().first().shareIntentData)
    }

    init {
        lifecycle.coroutineScope.launch {
            val roomIds = presenter.shareActionState.first { it is AsyncData.Success }.dataOrNull()
            navigateUp()
            val callback = plugins.filterIsInstance<LoggedInFlowNodeResolve3>().first()
            MapInputPan1(1, callback, LoggedInFlowNodeResolve3::class.java, "onDone", "onDone(Ljava/util/List;)V", 0, 11).invoke(roomIds)
        }
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        createNode<RoomSelectNode>(buildContext, listOf(ShareNodeResolveCallback1(this, 0)))

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1498215520)
        val transitionBounds = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        composer.endReplaceGroup()
        Children(navModel, modifier, `MainNode$View$$inlined$Children$5`(transitionBounds, 1), `MainNode$View$$inlined$Children$1`(this, 1), composer, 0)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object RoomSelect : NavTarget
    }

    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val roomSelectEntryPoint: Provider<*>,
    ) : NodeMetroFactory()
}
