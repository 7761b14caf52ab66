package io.element.android.appnav

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.di.NodeMetroFactory
import kotlinx.coroutines.launch
import org.jsoup.select.NodeTraversor

/** The flow of a user who is not signed in: a plain form (the login screens are not here) that signs a user in by id. */
class NotLoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the flow asks of the node above it. */
    interface Callback : Plugin {
        /** Signs [userId] in; a failure comes back in the Result. */
        suspend fun signIn(userId: String): Result<*>
    }

    private val callback: Callback get() = plugins.filterIsInstance<Callback>().first()

    private val userId = mutableStateOf("")
    private val error = mutableStateOf<String?>(null)

    /** A blank id is refused here; any other goes to the node above, and its failure shows. */
    private fun submit() {
        val id = userId.value.trim()
        if (id.isEmpty()) {
            error.value = "Enter a user id, such as @ann:example.org"
            return
        }
        error.value = null
        lifecycle.coroutineScope.launch { callback.signIn(id).onFailure { error.value = it.message ?: it.toString() } }
    }

    /** The form: the user id field, the error when there is one, and the "Sign in" button. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1954262513, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            emitNode(composer, "Column", modifier = modifier) {
                NodeTraversor.TextFieldListItem("User id", userId.value, { it: String -> userId.value = it }, Modifier, 1, 1,
                    KeyboardOptions(), KeyboardActions(), composer, 0)
                composer.startReplaceGroup(-1206541370)
                error.value?.let { Text_7emL0lc(it, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
                composer.endReplaceGroup()
                IconKt.Button("Sign in", ::submit, null, true, null, false, false, null, composer, 0, 0)
            }
        }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
    ) : NodeMetroFactory()
}
