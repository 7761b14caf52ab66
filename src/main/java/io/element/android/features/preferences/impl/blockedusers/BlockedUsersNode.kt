/*
 * Shows the users the account has blocked, each as a button that opens that user's profile in the
 * space flow. The node reaches the Matrix client through its first dependency's own first
 * dependency. A launched effect reads the ignored users list into a cached state. A top bar's back
 * action navigates up, and profile clicks go through the outer flow held by the
 * SpaceFlowNodeResolveCallback1 among the plugins.
 */
package io.element.android.features.preferences.impl.blockedusers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope

class BlockedUsersNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The session's client, the first dependency of the node's presenter. */
    private val client get() = (dependencies[0] as LoginModePresenter).dependencies[0] as RustMatrixClient

    /** The users the account has blocked, as the client lists them each time the screen shows; a click opens one's profile. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1917180457, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Starts empty, so only the top bar shows until ignoredUsers returns.
            val blocked = composer.cache(false) { mutableStateOf(emptyList<String>()) }
            // Replaces the whole list at once with the ids the inner client returns.
            val load: suspend CoroutineScope.() -> Unit = { blocked.value = client.innerClient.ignoredUsers() }
            LaunchedEffect(client, load as Function2<*, *, *>, composer, 0)
            // first() throws NoSuchElementException when the node was built without this callback
            // among its plugins.
            val flow = plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first().outer
            emitNode(composer, "Column", modifier = modifier) {
                val title = JavaTools.stringResource(R.string.common_blocked_users, composer)
                TextKt.TopAppBar(title, null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0) { navigateUp() }, null, null, null, composer, 0, 0)
                // Each id keys a movable group, so rows keep their identity when the list is
                // reordered.
                blocked.value.forEach { userId ->
                    composer.startMovableGroup(-1442017431, userId)
                    // The string id is wrapped in UserId for the space flow's UserProfile target.
                    IconKt.Button(userId, { flow.navigateTo(SpaceFlowNode.NavTarget.UserProfile(UserId(userId))) }, null, true, null, false, false, null, composer, 0, 0)
                    composer.endMovableGroup()
                }
            }
        }
}
