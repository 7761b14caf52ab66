package io.element.android.appnav

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.coroutineScope
import androidx.room.TransactionElement
import androidx.webkit.internal.AssetHelper
import com.caverock.androidsvg.SVG
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import dev.zacsweers.metro.Provider
import io.element.android.appnav.intent.resolvePermalinkIntent
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.share.api.ShareIntentData
import io.element.android.features.share.impl.resolveShareIntent
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.deeplink.impl.parseDeepLink
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.permalink.PermalinkData
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The root flow: the splash screen until the session cache is known, then the not-logged-in flow while no session is
 * cached, and the logged-in flow of the session added or restored last.
 */
class RootFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<RootFlowNode.NavTarget>(BackStack(NavTarget.SplashScreen, buildContext.savedStateMap), buildContext, plugins),
    NotLoggedInFlowNode.Callback {
    val backstack: BackStack get() = navModel as BackStack

    private val sessionStore get() = dependencies[0] as DatabaseSessionStore
    private val matrixSessionCache get() = dependencies[3] as MatrixSessionCache

    init {
        lifecycle.coroutineScope.launch {
            sessionStore.getLatestSessionId()?.let { matrixSessionCache.getOrRestore(it) }
            observeNavState()
        }
    }

    /** Moves the flow as sessions come and go in the session cache. */
    @Suppress("UNCHECKED_CAST")
    private fun observeNavState() {
        matrixSessionCache.sessions.map { it.keys.lastOrNull() }.distinctUntilChanged()
            .onEach(`RootFlowNode$observeNavState$1`(this, null, 0) as suspend (SessionId?) -> Unit)
            .launchIn(lifecycle.coroutineScope)
    }

    /** Makes [navTarget] the back stack's only element. */
    fun switchTo(navTarget: NavTarget) {
        backstack.state.value = listOf(NavElement(NavKey(navTarget), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }

    /** A share an intent asked for, until a logged-in flow takes it. */
    private var pendingShare: ShareIntentData? = null

    /** A link an intent opens (a deep link's room among them), until a logged-in flow takes it. */
    private var pendingPermalink: PermalinkData? = null

    /**
     * An intent that shares content or opens a link (read by the intent resolver's share handler or permalink parser) goes to
     * the next logged-in flow, and so does the room of a deep link (read by its deep link parser), as a link to that room.
     */
    fun handleIntent(intent: Intent) {
        val intentResolver = dependencies[8] as SVG
        pendingPermalink = intentResolver.resolvePermalinkIntent(intent)
            ?: (intentResolver.dependencies[0] as TransactionElement.Key).parseDeepLink(intent)?.let { PermalinkData.RoomLink(it.second.value, emptyList()) }
        pendingShare = (intentResolver.dependencies[4] as AssetHelper).resolveShareIntent(intent)
    }

    fun takePendingShare(): ShareIntentData? = pendingShare.also { pendingShare = null }

    fun takePendingPermalink(): PermalinkData? = pendingPermalink.also { pendingPermalink = null }

    /** The target shown now. */
    val activeTarget: NavTarget get() = navModel.screenElements.last().key.navTarget as NavTarget

    override suspend fun signIn(userId: String): Result<*> =
        matrixSessionCache.authenticationService.login(userId).onSuccess(matrixSessionCache::add)

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.SplashScreen -> object : Node(buildContext, emptyList()) {
            override fun View(modifier: Modifier, composer: Composer, changed: Int) {}
        }
        NavTarget.NotLoggedInFlow -> createNode<NotLoggedInFlowNode>(buildContext, listOf(this))
        is NavTarget.LoggedInFlow -> createNode<LoggedInAppScopeFlowNode>(
            buildContext,
            listOf(LoggedInAppScopeFlowNode.Inputs(checkNotNull(matrixSessionCache.getOrNull(navTarget.sessionId)))),
        )
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object SplashScreen : NavTarget

        data object NotLoggedInFlow : NavTarget

        /** The logged-in flow of [sessionId], opened for what [navTarget] asked. */
        data class LoggedInFlow(val sessionId: SessionId, val navTarget: NavTarget) : NavTarget
    }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val sessionStore: Provider<*>,
        @JvmField val accountProviderAccessControl: Provider<*>,
        @JvmField val navStateFlowFactory: Provider<*>,
        @JvmField val matrixSessionCache: Provider<*>,
        @JvmField val presenter: Provider<*>,
        @JvmField val intentResolver: Provider<*>,
        @JvmField val oAuthActionFlow: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val announcementService: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
        @JvmField val appCoroutineScope: Provider<*>,
    ) : NodeMetroFactory()
}
