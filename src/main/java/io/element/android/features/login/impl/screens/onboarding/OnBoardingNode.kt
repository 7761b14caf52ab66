/*
 * Appyx node that passes build context and plugins on to Node.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * The shared factory hands it one presenter factory as its dependency.
 */
class OnBoardingNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
