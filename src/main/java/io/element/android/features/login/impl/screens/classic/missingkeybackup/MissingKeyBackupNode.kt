/*
 * Appyx node that passes build context and plugins on to Node.
 */
package io.element.android.features.login.impl.screens.classic.missingkeybackup

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * The shared node factory hands it one analytics opt-in presenter.
 */
class MissingKeyBackupNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
