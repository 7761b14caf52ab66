/*
 * Node for the forward-messages screen; it keeps its dependencies and exposes the first
 * LoginModePresenter among them.
 */
package io.element.android.features.forward.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter

/**
 * presenter searches the dependencies on every access and throws NoSuchElementException when none
 * matches.
 */
class ForwardMessagesNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The presenter of the forward, among the dependencies. */
    val presenter: LoginModePresenter get() = dependencies.filterIsInstance<LoginModePresenter>().first()
}
