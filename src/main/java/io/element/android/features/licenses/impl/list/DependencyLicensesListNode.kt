package io.element.android.features.licenses.impl.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import kotlinx.coroutines.CoroutineScope

/** One of the app's libraries: its name, its Maven coordinates, and its licences (name and URL each). */
data class DependencyLicenseItem(val name: String, val artifact: String, val licenses: List<Pair<String, String>>)

/** What the licences list shows: the app's libraries, once the provider has read them. */
class DependencyLicensesListState(val licenses: List<DependencyLicenseItem>)

/** The licences list's state (lowered form), from the presenter its node factory builds over the licences provider. */
fun LeaveSpacePresenter.presentLicenses(composer: Composer, changed: Int): DependencyLicensesListState {
    val provider = dependencies[0] as ImageCompressor
    val licenses = composer.cache(false) { mutableStateOf(emptyList<DependencyLicenseItem>()) }
    val load: suspend CoroutineScope.() -> Unit = { licenses.value = provider.licenses() }
    LaunchedEffect(provider, load as Function2<*, *, *>, composer, 0)
    return DependencyLicensesListState(licenses.value)
}

class DependencyLicensesListNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The list: a row a library, with its licences' names; a row opens the library's licences. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1932118120, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = (dependencies[0] as LeaveSpacePresenter).presentLicenses(composer, 0)
            emitNode(composer, "DependencyLicensesListView", modifier = modifier) {
                Text_7emL0lc("Open source licenses", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                val content: LazyListScope.() -> Unit = {
                    state.licenses.forEach { item ->
                        item(item.artifact, null, composableLambdaInstance(-1932118121, true) { _: Any?, c: Composer, _: Int ->
                            emitNode(c, "ListItem", "${item.name}: ${item.licenses.joinToString(" or ") { it.first }}", onClick = {
                                BundleCompat.push((parent as DependenciesFlowNode).backstack, DependenciesFlowNode.NavTarget.LicenseDetails(item))
                            })
                        })
                    }
                }
                LazyColumn(Modifier, content, composer, 0)
            }
        }
}
